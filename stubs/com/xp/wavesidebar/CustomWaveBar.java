// Replaces WaveSideBar's CustomWaveBar: a vertical letter index; touching it shows and reports the letter under the finger
package com.xp.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CustomWaveBar extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private List<String> mLetters = new ArrayList<>();
    private TextView mTextView;
    private OnSelectIndexItemListener mListener;
    private int mTextColor = Color.GRAY;
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomWaveBar(Context context) {
        this(context, null);
    }

    public CustomWaveBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        mLetters = letters;
        invalidate();
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) return;
        float cell = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.BLACK : mTextColor);
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(mLetters.get(i), getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) return false;
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        index = Math.max(0, Math.min(index, mLetters.size() - 1));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextView != null) mTextView.setVisibility(View.GONE);
        } else if (index != mChoose) {
            mChoose = index;
            if (mTextView != null) {
                mTextView.setText(mLetters.get(index));
                mTextView.setVisibility(View.VISIBLE);
            }
            if (mListener != null) mListener.onSelectIndexItem(mLetters.get(index));
        }
        invalidate();
        return true;
    }
}
