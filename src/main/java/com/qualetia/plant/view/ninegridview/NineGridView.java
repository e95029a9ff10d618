/*
 * Shows up to nine pictures as ImageViews in a grid. setAdapter builds one clickable child per
 * ImageInfo, sets the column count and asks the shared ImageLoader to fill each child from its
 * thumbnail address. onMeasure then sizes the cells, and onLayout places them row by row. columns,
 * cellWidth and cellHeight are fields shared between these steps, so onLayout relies on the column
 * count from setAdapter and the cell size from the last measure pass. A tap on a cell reports its
 * index back to the adapter.
 */
package com.qualetia.plant.view.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualetia.plant.view.ninegridview.preview.NineGridViewClickAdapter;

import java.util.List;

/** 九宫格图片: 1 张按比例放大, 4 张两列, 其余三列, 最多 9 张 */
public class NineGridView extends ViewGroup {

    /**
     * Static, so one loader set once serves every grid in the app; while it is null, cells are
     * still added but nothing is loaded into them.
     */
    private static ImageLoader mImageLoader;
    private float singleImageRatio = 1f;
    private int gap, columns, cellWidth, cellHeight;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4dp gap is converted to pixels once; at density 2 it is 8px.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(final NineGridViewClickAdapter adapter) {
        removeAllViews();
        final List<ImageInfo> list = adapter.getImageInfo();
        // Pictures past the ninth are dropped.
        int n = Math.min(list.size(), 9);
        // Gives 2 columns for 4 pictures (a 2×2 block), otherwise up to 3: 1 gives 1, 2 gives 2, 5
        // gives 3. An empty list gives 0, which onMeasure guards against.
        columns = n == 4 ? 2 : Math.min(n, 3);
        for (int i = 0; i < n; i++) {
            // Final copy of the loop index, captured by the listener, so each cell reports its own
            // position.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(index);
                }
            });
            addView(imageView);
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, list.get(i).getThumbnailUrl());
            }
        }
        // An empty list hides the view, so an empty grid takes no space.
        setVisibility(n == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Rows by ceiling division, e.g. 5 pictures in 3 columns give (5 + 2) / 3 = 2. The n == 0
        // check avoids dividing by a column count of 0.
        int n = getChildCount(), rows = n == 0 ? 0 : (n + columns - 1) / columns;
        if (n == 1) {
            // A single picture takes two thirds of the width, and its height comes from the ratio:
            // width 900 and ratio 1.5 give 600 × 400.
            cellWidth = width * 2 / 3;
            cellHeight = (int) (cellWidth / singleImageRatio);
        } else {
            // Every other case uses square cells a third of the width less two gaps, including the
            // 2-column case. Width 1000 and gap 8 give (1000 − 16) / 3 = 328.
            cellWidth = cellHeight = (width - 2 * gap) / 3;
        }
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Cell rows plus the gaps between them plus vertical padding: 2 rows of 328 with gap 8
        // give 664 plus padding. The width always takes the full spec size.
        int height = rows == 0 ? 0 : rows * cellHeight + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Column is i % columns and row is i / columns; with 3 columns, picture 4 sits in
            // column 1, row 1, at x = paddingLeft + cellWidth + gap.
            int left = getPaddingLeft() + (i % columns) * (cellWidth + gap);
            int top = getPaddingTop() + (i / columns) * (cellHeight + gap);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
