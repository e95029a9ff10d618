/*
 * Draws a horizontal row of step markers, each a circle with a label beneath it, joined by lines.
 * show() replaces the labels and the set of completed indexes and redraws. The width is split into
 * equal slots, one per label, and the height defaults to 56dp.
 */
package com.qualetia.plant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 订单进度: 一排节点, 已完成的节点高亮, 名称在节点下方 */
public class PointProcessBar extends View {

    /**
     * Colours of completed and pending markers and lines.
     */
    private static final int DONE = 0xFF2FA84F, TODO = 0xFFCCCCCC;
    private List<String> mNames = new ArrayList<>();
    /**
     * Indexes into mNames that count as completed; indexes outside that range have no effect.
     */
    private Set<Integer> mDone = new HashSet<>();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public PointProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void show(List<String> names, Set<Integer> done) {
        mNames = names;
        mDone = done;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height resolves to 56dp unless the parent imposes another size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mNames.size();
        if (n == 0) {
            return;
        }
        // Each step gets an equal slot with its circle centred in it; a width of 300 with 3 steps
        // puts the centres at 50, 150 and 250.
        float step = getWidth() / (float) n, cy = 16 * density, r = 6 * density;
        mPaint.setStrokeWidth(2 * density);
        for (int i = 0; i < n; i++) {
            float cx = step * i + step / 2;
            if (i < n - 1) {
                // A segment takes the state of the step it leads to, so it is highlighted once
                // that next step is done.
                mPaint.setColor(mDone.contains(i + 1) ? DONE : TODO);
                // Drawn before the circle, so the circle covers the end of the line.
                canvas.drawLine(cx, cy, cx + step, cy, mPaint);
            }
            mPaint.setColor(mDone.contains(i) ? DONE : TODO);
            canvas.drawCircle(cx, cy, r, mPaint);
            // Labels of pending steps use gray instead of the pending marker colour.
            mPaint.setColor(mDone.contains(i) ? DONE : Color.GRAY);
            // The text baseline sits 18dp below the bottom of the circle, and centre alignment
            // puts the label under it.
            canvas.drawText(mNames.get(i), cx, cy + r + 18 * density, mPaint);
        }
    }
}
