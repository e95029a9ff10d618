/*
 * Shows a swipeable gallery of images passed in by intent, with a "current/total" counter.
 * initData calls initList, which reads the serialized ImageInfo list and the start position. It
 * builds one zoomable view per image from its big-image URL, hands the views to the inner adapter
 * and moves to the start page. A page-change listener then keeps the counter in step with the
 * selected page. initList relies on the bound viewPager and txt fields already being set.
 */
package com.qualetia.plant.ui.photo;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.view.ninegridview.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoViewActivity extends BaseAty {

    @Bind(R.id.ViewPager)
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ArrayList<ImageView> mList;
    @Bind(R.id.text)
    TextView txt;
    private TextView textView;
    private ArrayList<ImageInfo> imageIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public void initData() {
        initList();
    }

    @Override
    public void requestData() {
    }

    public void initList() {
        // If the "list" extra is missing, imageIds is null and the size call below throws.
        imageIds = (ArrayList<ImageInfo>) getIntent().getSerializableExtra("list");
        int pos = getIntent().getIntExtra("pos", 0);
        // pos+1 is added as a number before the string concatenation, so the counter is one-based:
        // with pos 0 and 5 images it shows "1/5".
        txt.setText(pos+1 + "/" + imageIds.size());
        List<View> listViews = new ArrayList<View>();
        for (int i = 0; i < imageIds.size(); i++) {
            // Every page view is inflated and given its URI here, before any paging happens.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_photo, null);
            PhotoDraweeView photoview = (PhotoDraweeView) view.findViewById(R.id.img);
            photoview.setPhotoUri(Uri.parse(imageIds.get(i).getBigImageUrl()));
            listViews.add(view);
        }
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(listViews);
        viewPager.setAdapter(photoPagerAdapter);
        // This comes after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setCurrentItem(pos);
        photoPagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter one-based: selecting index 2 of 4 images shows "3/4".
                txt.setText(position+1+"/"+imageIds.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Takes a zero-based index; if the page changes, the listener updates the counter.
     */
    public void setSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Serves the prebuilt views. instantiateItem attaches the view for a position and returns that
     * same view as the page key, so isViewFromObject can compare by identity.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        private List<View> list;
        public PhotoPagerAdapter(List<View> list) {
            this.list = list;
        }
        @Override
        public int getCount() {
            // A null list and an empty list both give zero pages.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
            // This works because instantiateItem simply re-adds the same prebuilt view.
            return POSITION_NONE;
        }

    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }
}
