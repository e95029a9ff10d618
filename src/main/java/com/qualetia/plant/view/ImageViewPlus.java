/*
 * ImageView that clips its drawing to a rounded rectangle: a circle by default, or corners of the
 * radius given to setRectAdius.
 */
package com.qualetia.plant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 圆形 / 圆角图片 (setRectAdius 设置圆角半径, 默认圆形) */
public class ImageViewPlus extends ImageView {

    /**
     * A negative value means circle; onDraw then uses half the shorter side.
     */
    private float radius = -1;
    /**
     * The path and rect are reused on every draw instead of being allocated in onDraw.
     */
    private Path path = new Path();
    private RectF rect = new RectF();

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectAdius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // A 100x60 view gets radius 30, so a non-square view becomes a pill shape.
        float r = radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // Save and restore keep the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
