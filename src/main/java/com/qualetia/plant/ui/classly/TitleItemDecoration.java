/*
 * Draws group headers for an alphabetical plant list, where a position starts a group when its
 * pinyin value differs from the one before it. getItemOffsets reserves a band above the first row
 * of each group. onDraw paints a background bar and the pinyin letter into that band. Both methods
 * read the same shared list, so it must stay in step with the adapter's data.
 */
package com.qualetia.plant.ui.classly;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;

import java.util.List;

/** 按拼音首字母分组, 每组第一项上方画字母标题 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private List<Plant> mData;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTitleHeight, mPadding, mBgColor, mTextColor;

    public TitleItemDecoration(Context context, List<Plant> data) {
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPadding = (int) (16 * density);
        mPaint.setTextSize(14 * density);
        mBgColor = ContextCompat.getColor(context, R.color.light_gray);
        mTextColor = ContextCompat.getColor(context, R.color.font_gray);
    }

    /**
     * Out-of-range positions, such as NO_POSITION (-1) for a row being removed, get no header;
     * position 0 always starts a group.
     */
    private boolean hasTitle(int position) {
        return position >= 0 && position < mData.size()
                && (position == 0 || !TextUtils.equals(mData.get(position).getPinyin(), mData.get(position - 1).getPinyin()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasTitle(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition())) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Headers span the parent's width inside its horizontal padding.
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (!hasTitle(position)) {
                continue;
            }
            // The band sits just above the child, outside its top margin, in the space
            // getItemOffsets reserved.
            int bottom = child.getTop() - params.topMargin;
            mPaint.setColor(mBgColor);
            c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
            mPaint.setColor(mTextColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The baseline centers the text in the band: ascent is negative, so subtracting half
            // of (ascent + descent) moves the baseline below the band's middle by half the glyph
            // height.
            c.drawText(String.valueOf(mData.get(position).getPinyin()), left + mPadding,
                    bottom - mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
