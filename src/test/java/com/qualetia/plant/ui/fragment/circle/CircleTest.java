package com.qualetia.plant.ui.fragment.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.CircleAddActivity;

import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Helpers of the circle and garden tests: the feed page, list rows, views found by their text. */
public abstract class CircleTest extends AppTest {

    /** The 苗圈 tab's feed list, once its posts arrived. */
    protected RecyclerView feed(MainAty main) {
        click(main, R.id.tab_circle);
        RecyclerView rv = shownPage(main).getView().findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    /** The page the 苗圈 tab shows now. */
    protected Fragment shownPage(MainAty main) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.topic_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The shown row of a list's data position. */
    protected View row(RecyclerView rv, int dataPosition) {
        int pos = dataPosition + (rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount() : 0);
        rv.scrollToPosition(pos);
        settle();
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** The visible TextView under root showing exactly text, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** What pulling a list down starts (its animation never ends under the paused test clock). */
    protected void pull(PtrFrameLayout frame) throws Exception {
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        settle();
    }

    /** Picks one picture (a new file) through the add tile's 相册 choice, answering as the gallery does. */
    protected void pickPicture(CircleAddActivity add) throws Exception {
        RecyclerView imgs = add.findViewById(R.id.recycleView);
        row(imgs, imgs.getAdapter().getItemCount() - 1).findViewById(R.id.pic).performClick();
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -600); // the gallery ignores taps within 600 ms of the clock's start
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        settle();
        File f = File.createTempFile("leaf", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(m)));
        settle();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
