/*
 * Hosts the nursery circle screen: a three-page ViewPager of child fragments under a tab strip,
 * plus an add button that opens a drop-down menu for posting. initData builds the pager and starts
 * on page 1. Tab taps and page swipes both lead to setTitle, which restyles the three label and
 * indicator pairs so the selected one stands out. The add flow checks login at the button and
 * again at the menu item before opening the post screen. A static helper resolves an app-private
 * directory and creates it.
 */
package com.qualetia.plant.ui.fragment.circle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.ui.activity.CircleAddActivity;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.view.popmenu.DropPopMenu;
import com.qualetia.plant.view.popmenu.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 苗圃首页圈子
 */
public class CircleFragment extends BaseFgt {

    /**
     * Each tab (new, hot, topic) has a label and an indicator view, bound by id, and setTitle
     * toggles each pair together.
     */
    @Bind(R.id.add)
    ImageView img_add;
    @Bind(R.id.topic_pager)
    ViewPager mViewPager;
    @Bind(R.id.new_hua)
    TextView newHua;
    @Bind(R.id.view_new)
    View viewNew;
    @Bind(R.id.hot_hua)
    TextView hotHua;
    @Bind(R.id.view_hot)
    View viewHot;
    @Bind(R.id.topic_hua)
    TextView topicHua;
    @Bind(R.id.view_topic)
    View viewTopic;

    /**
     * Holds the pager's pages in tab order, so positions here must match the 0, 1 and 2 passed to
     * setTitle and setCurrentItem.
     */
    List<Fragment> mFragmentList;//滑动的fragment

    private DropPopMenu mDropPopMenu;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initData() {
        initViewPager();
        initChat();
    }

    @Override
    public void requestData() {
    }

    /**
     * A tab tap calls setTitle directly and also moves the pager, whose listener can call setTitle
     * again for the same position. The repeat is harmless because setTitle only applies fixed
     * styles.
     */
    @OnClick({R.id.add
            ,R.id.ly_new
            ,R.id.ly_hot
            ,R.id.ly_topic
    })
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.add:
                // A user who is not logged in is sent to the login screen instead of seeing the
                // menu.
                if (!UserInfoManger.isLogin())
                    startActivity(QuickLoginAty.class, null);
                else
                    showPopMenu( img_add);
                break;
            case R.id.ly_new:
                setTitle(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ly_hot:
                setTitle(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ly_topic:
                setTitle(2);
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    public void initChat() {

    }

    /**
     * Builds three pages, with HotCircleFragment at index 1, and passes them to the adapter
     * through the child fragment manager so this fragment owns them rather than the activity.
     */
    public void initViewPager() {
        mFragmentList = new ArrayList<>();
        HotCircleFragment hotFgt = new HotCircleFragment();
        mFragmentList.add(new TopicCircleFragment());
        mFragmentList.add(hotFgt);
        mFragmentList.add(new TopicCircleFragment());
        mViewPager.setAdapter(new PlantPagerAdapter(getChildFragmentManager(), mFragmentList));
        //防止页面丢失
        mViewPager.setOffscreenPageLimit(3);
        // The page listener is registered only after this call, so the starting selection of page
        // 1 is styled by the explicit setTitle(1) below rather than by onPageSelected.
        mViewPager.setCurrentItem(1);
        setTitle(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach here too, keeping the tab strip in step with the visible page.
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights the tab at pos with blue_main colour, font_text_size22 and bold, and shows its
     * indicator. The other two tabs are reset to light_black, font_text_size16, normal weight and
     * hidden indicators. For example, pos 2 makes topicHua large and bold and hides viewNew and
     * viewHot. Any pos outside 0 to 2 changes nothing.
     */
    public void setTitle(int pos) {
        if (pos == 0) {
            newHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_main));
            hotHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            topicHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            // The size is applied in raw pixels because getDimensionPixelSize has already
            // converted the dimen to pixels, and the default sp unit would scale it a second time.
            newHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size22));
            hotHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size16));
            topicHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size16));
            newHua.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            hotHua.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            topicHua.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewNew.setVisibility(View.VISIBLE);
            viewHot.setVisibility(View.GONE);
            viewTopic.setVisibility(View.GONE);
        } else if (pos == 1) {
            newHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            hotHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_main));
            topicHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            newHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size16));
            hotHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size22));
            topicHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size16));
            newHua.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hotHua.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            topicHua.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewNew.setVisibility(View.GONE);
            viewHot.setVisibility(View.VISIBLE);
            viewTopic.setVisibility(View.GONE);
        } else if (pos == 2) {
            newHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            hotHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            topicHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_main));
            newHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size16));
            hotHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size16));
            topicHua.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_text_size22));
            newHua.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hotHua.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            topicHua.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewNew.setVisibility(View.GONE);
            viewHot.setVisibility(View.GONE);
            viewTopic.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 获取当前应用程序的私有文件
     */
    public static String getFilePath(Context context, String filePath) {
        // Uses the app's external files directory when shared storage is mounted and otherwise
        // falls back to internal storage. For filePath "cache", the fallback yields the internal
        // files directory followed by "/cache".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePath = context.getExternalFilesDir(filePath).getAbsolutePath();
            // SDKCard/Android/data/应用包名/files/ 目录
        } else {
            filePath = context.getFilesDir() + File.separator + filePath;
            // /data/data/应用包名/files/ 目 录
        }

        File file = new File(filePath);
        // Creates the directory and any missing parents, so a caller can write into the returned
        // path straight away.
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }


    /**
     * The menu has a single entry with id 1, and the click listener in showPopMenu does not check
     * which item was picked.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(new MenuItem(R.mipmap.add_circle, 1, "发布苗圈"));
        return list;
    }

    /**
     * Builds a new menu on every call and anchors it to the given view, which is the add button
     * here.
     */
    public void showPopMenu(View v) {
        DropPopMenu dropPopMenu = new DropPopMenu(getActivity());
        dropPopMenu.setTriangleIndicatorViewColor(Color.WHITE);
        dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropPopMenu.setItemTextColor(Color.BLACK);
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id, MenuItem menuItem) {
                // Repeats the login check, so the post screen opens only for a logged-in user
                // whatever the state was when the menu was shown.
                if (!UserInfoManger.isLogin())
                    startActivity(QuickLoginAty.class, null);
                else
                    startActivity(CircleAddActivity.class,null);
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.show(v);
    }
}
