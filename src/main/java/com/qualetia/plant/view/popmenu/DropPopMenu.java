/*
 * Builds a popup holding a small upward triangle above a ListView of MenuItems. The constructor
 * wires the views, adapter, click handling and PopupWindow once. The setters then change colours,
 * background, icon display and the item list, and show places the popup under an anchor with the
 * triangle over its centre. A tap on a row closes the popup and then passes the row's MenuItem to
 * the listener. The adapter reads mTextColor, mShowIcon and mMenuList in getView, so those setters
 * only affect rows drawn after they are called.
 */
package com.qualetia.plant.view.popmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 锚点下方弹出的菜单, 顶部带三角指示 */
public class DropPopMenu {

    private Context mContext;
    private PopupWindow mPopup;
    private ListView mListView;
    private View mTriangle;
    /**
     * Fill for the triangle's onDraw; black, the Paint default, until
     * setTriangleIndicatorViewColor is called.
     */
    private Paint mTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MenuItem> mMenuList = new ArrayList<>();
    private int mTextColor = Color.BLACK;
    private boolean mShowIcon;
    private OnItemClickListener mListener;
    /**
     * Pixels per dp, read once for dp().
     */
    private float density;

    public DropPopMenu(Context context) {
        mContext = context;
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTriangle = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                Path path = new Path();
                // The path runs from the bottom-left corner to the top centre to the bottom-right
                // corner, so the triangle points up at the anchor.
                path.moveTo(0, getHeight());
                path.lineTo(getWidth() / 2f, 0);
                path.lineTo(getWidth(), getHeight());
                path.close();
                canvas.drawPath(path, mTrianglePaint);
            }
        };
        // The triangle is 14dp wide and 8dp high; show() later adjusts these same layout params.
        content.addView(mTriangle, new LinearLayout.LayoutParams(dp(14), dp(8)));
        mListView = new ListView(context);
        mListView.setAdapter(new MenuAdapter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopup.dismiss();
                if (mListener != null) {
                    // The item is taken from mMenuList at the tapped position, the same list the
                    // adapter draws from.
                    mListener.onItemClick(parent, view, position, id, mMenuList.get(position));
                }
            }
        });
        content.addView(mListView);
        // A fixed 140dp width, which show uses to right-align the popup with the anchor;
        // focusable, so the popup takes touches and the Back key.
        mPopup = new PopupWindow(content, dp(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches and Back can close the popup; it is
        // transparent, so only the list's background and the triangle show.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
    }

    /**
     * Truncates toward zero: 7dp at density 1.5 gives 10px.
     */
    private int dp(float value) {
        return (int) (value * density);
    }

    public void setTriangleIndicatorViewColor(int color) {
        mTrianglePaint.setColor(color);
    }

    public void setBackgroundResource(int resId) {
        mListView.setBackgroundResource(resId);
    }

    public void setItemTextColor(int color) {
        mTextColor = color;
    }

    public void setIsShowIcon(boolean showIcon) {
        mShowIcon = showIcon;
    }

    public void setMenuList(List<MenuItem> menuList) {
        // The adapter reads mMenuList on every call, so swapping the reference and notifying is
        // enough to redraw with the new items.
        mMenuList = menuList;
        ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void show(View anchor) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTriangle.getLayoutParams();
        lp.gravity = Gravity.RIGHT;
        // Puts the triangle's centre over the anchor's centre: half the anchor width less half the
        // 14dp triangle, but never under 4dp. For a 100px anchor at density 2, that is 50 − 14 =
        // 36px.
        lp.rightMargin = Math.max(anchor.getWidth() / 2 - dp(7), dp(4));
        // An x offset of anchor width minus popup width lines up the right edges: a 100px anchor
        // and a 280px popup give −180.
        mPopup.showAsDropDown(anchor, anchor.getWidth() - dp(140), 0);
    }

    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMenuList.size();
        }

        @Override
        public Object getItem(int position) {
            return mMenuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered. Every property is set again below, so a
            // reused row keeps no old text or icon.
            TextView tv = convertView != null ? (TextView) convertView : new TextView(mContext);
            MenuItem item = mMenuList.get(position);
            tv.setText(item.getItemTitle());
            tv.setTextColor(mTextColor);
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(dp(16), dp(12), dp(16), dp(12));
            tv.setCompoundDrawablePadding(dp(10));
            // The icon goes on the left only when icons are on; resource id 0 clears any drawable.
            tv.setCompoundDrawablesWithIntrinsicBounds(mShowIcon ? item.getIconResId() : 0, 0, 0, 0);
            return tv;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int position, long id, MenuItem menuItem);
    }
}
