/*
 * Edit text that inserts topic tokens at the cursor as coloured spans and remembers each inserted
 * TObject. getObjects drops tokens whose text has since been deleted and returns the rest.
 */
package com.qualetia.plant.util.edittext;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.qualetia.plant.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 可插入话题(#话题#)的输入框
 */
public class TEditText extends AppCompatEditText {
    private final List<TObject> mObjects = new ArrayList<>();

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 在光标处插入话题 */
    public void setObject(TObject object) {
        SpannableString s = new SpannableString(object.show());
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_main)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A negative selection start (no cursor) inserts at the beginning.
        getText().insert(Math.max(getSelectionStart(), 0), s);
        mObjects.add(object);
    }

    /** 仍在文本中的话题 */
    public List<TObject> getObjects() {
        String text = getText().toString();
        for (Iterator<TObject> it = mObjects.iterator(); it.hasNext(); ) {
            // Matching is by text only, so every entry whose text still appears anywhere is kept,
            // however that text got there.
            if (!text.contains(it.next().show())) it.remove();
        }
        // Returns the internal list itself, already pruned, not a copy.
        return mObjects;
    }
}
