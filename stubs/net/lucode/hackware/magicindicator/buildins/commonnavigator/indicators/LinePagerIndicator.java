// Replaces MagicIndicator's LinePagerIndicator: a rounded line under the current title that slides with the pager
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int[] mColors;
    private List<Rect> mPositions;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mPositions = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) return;
        Rect from = mPositions.get(Math.max(0, Math.min(position, mPositions.size() - 1)));
        Rect to = mPositions.get(Math.max(0, Math.min(position + 1, mPositions.size() - 1)));
        float fromLeft = from.left, fromRight = from.right, toLeft = to.left, toRight = to.right;
        // Only MODE_EXACTLY changes the bounds; any other value, including the library's
        // wrap-content mode numbered 1, spans the whole title as MODE_MATCH_EDGE does.
        if (mMode == MODE_EXACTLY) {
            fromLeft = from.centerX() - mLineWidth / 2;
            fromRight = fromLeft + mLineWidth;
            toLeft = to.centerX() - mLineWidth / 2;
            toRight = toLeft + mLineWidth;
        }
        mLine.left = fromLeft + (toLeft - fromLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mLine.right = fromRight + (toRight - fromRight) * mEndInterpolator.getInterpolation(positionOffset);
        if (mColors != null && mColors.length > 0) {
            int c1 = mColors[Math.abs(position) % mColors.length], c2 = mColors[Math.abs(position + 1) % mColors.length];
            mPaint.setColor((Integer) new ArgbEvaluator().evaluate(positionOffset, c1, c2));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line always sits on the bottom edge; unlike the library, there is no vertical offset
        // setting.
        mLine.top = getHeight() - mLineHeight;
        mLine.bottom = getHeight();
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    public void setColors(int... colors) {
        mColors = colors;
    }
}
