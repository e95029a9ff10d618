/*
 * Shows the recognition results for a photo: the image, a swipeable pager of candidate results,
 * and a three-tab pager of fragments with details for the chosen result. initData reads the photo
 * path and result list from the Intent, shows the image, and builds both pagers. It then
 * highlights the first tab and starts a banner ad. Swiping to another result updates the static
 * pos and the titles, resets the tab pager to tab 0, and passes the new result to listeners
 * registered through the setters. The tab header and tab pager are kept in step by clearSelection,
 * called both from tab clicks and from page changes.
 */
package com.qualetia.plant.ui.activity;

import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Discern;
import com.qualetia.plant.domain.PicInfo;
import com.qualetia.plant.ui.activity.discern.ContentFgt;
import com.qualetia.plant.ui.activity.discern.DiseaseFgt;
import com.qualetia.plant.ui.activity.discern.InfoFgt;
import com.qualetia.plant.ui.activity.discern.ListenerDisease;
import com.qualetia.plant.ui.activity.discern.ListenerDynamic;
import com.qualetia.plant.ui.activity.discern.ListenerInfo;
import com.qualetia.plant.ui.appAdapter.DiscernPagerAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Des 识别结果
 */
public class DiscernActivity extends BaseAty implements UnifiedBannerADListener{
    @Bind(R.id.pic)
    SimpleDraweeView pic;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.ly_discern)
    LinearLayout lyDiscern;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    @Bind(R.id.view_plant)
    View viewPlant;
    @Bind(R.id.tv_disea)
    TextView tvDisease;
    @Bind(R.id.view_disea)
    View viewDisease;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.view_info)
    View viewInfo;
    @Bind(R.id.title)
    TextView title;
    private List<View> views = new ArrayList<>();
    private DiscernVpAdapter mAdapter;
    private InfoFgt infoFgt;
    private ContentFgt contentFgt;
    private DiseaseFgt diseaseFgt;

    /**
     * Order matters: index 0 is the content fragment, 1 the disease fragment and 2 the info
     * fragment, matching the tab indices used by clearSelection and btnClick.
     */
    private List<BaseFgt> mFragments = new ArrayList<>();
    /**
     * Never changed, so the initial title always comes from the first result.
     */
    private int i = 0;
    private List<Discern> discerns;

    //当前识别结果
    public static int pos = 0;
    /**
     * These listeners are called without a null check when the result pager changes page, so they
     * must be set before the user swipes between results.
     */
    ListenerDynamic linstenr_dynamic;
    ListenerDisease listenerDisease;
    ListenerInfo listenerInfo;
    DiscernPagerAdapter pagerAdapter;
    private TextToSpeech tts;
    /**
     * Current banner; getBanner replaces it and doCloseBanner destroys it and sets it to null.
     */
    UnifiedBannerView bv;
    @Bind(R.id.bannerContainer)
    ViewGroup bannerContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discern;
    }

    public void initView() {

    }

    /**
     * Requires API 23 because it calls initViewPager, which carries the same requirement.
     */
    @RequiresApi(api = 23)
    @Override
    public void initData() {
        //展示数据，默认第一个
        pos = 0;
        String url = getIntent().getStringExtra("url");
        // Expects a Serializable List of Discern under "data"; initFragment reads element 0, so
        // the list must be non-null and non-empty.
        discerns = (List<Discern>) getIntent().getExtras().getSerializable("data");
        // takeSuccess posts its work to the UI thread, so its image update runs after the code
        // below.
        takeSuccess(url);
        Uri imgurl = Uri.parse("file://" + url);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Evicting by Uri from both caches makes Fresco reload the file, so a new photo saved at
        // the same path is not shown from a stale cache.
        imagePipeline.evictFromMemoryCache(imgurl);
        imagePipeline.evictFromDiskCache(imgurl);
        imagePipeline.evictFromCache(imgurl);
        pic.setImageURI(Uri.parse("file://" + url));
        //使用ViewPager来显示结果
        initViewPager(discerns);
        // Must run after the views are bound, because it sets the adapter on mViewPager.
        initFragment();
        // Starts with the first tab highlighted to match the pager's initial page 0.
        clearSelection(0);
        if (discerns != null) {
            // With i at 0, both the result label and the title show the first result's name.
            tvResult.setText(discerns.get(i).getName());
            title.setText(discerns.get(i).getName());
        }
        //添加广告ui
        initAd();
    }
    private String posId = "";

    public void initAd() {
        getBanner().loadAD();
    }


    /**
     * Destroys any previous banner before creating a new one, so repeated calls leave exactly one
     * banner in bannerContainer. It stores the position id in the field posId and registers this
     * activity as the ad listener.
     */
    private UnifiedBannerView getBanner() {
        String posId = "YOUR_POS_ID";
        // 1. 若已有banner，先移除并销毁
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.posId = posId;
        bv = new UnifiedBannerView(this, "YOUR_APP_ID", posId, this);
        // 2. 设置刷新频率
        bv.setRefresh(30);
        // 3. 添加到容器中
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    /**
     * The banner fills the screen width at a 6.4:1 ratio: a 1080 px wide screen gives 1080 / 6.4 =
     * 168.75, rounded to 169 px high.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void requestData() {

    }

    public void initFragment() {
        // Content and disease fragments both start with the first result; the info fragment gets
        // the whole list.
        contentFgt = new ContentFgt().newInstance(discerns.get(0));
        diseaseFgt = new DiseaseFgt().newInstance(discerns.get(0));
        infoFgt = new InfoFgt().newInstance(discerns);
        mFragments.add(contentFgt);
        mFragments.add(diseaseFgt);
        mFragments.add(infoFgt);
        pagerAdapter = new DiscernPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three fragments in memory, since the pager only ever has three
        // pages.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
                // Keeps the tab header in step when the user swipes the tab pager instead of
                // tapping a tab.
                clearSelection(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Resets all three tabs to the unselected colour with hidden indicators, then highlights the
     * one at index; any index outside 0 to 2 leaves every tab unselected.
     */
    private void clearSelection(int index) {
        tvPlant.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        tvDisease.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        tvInfo.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        viewPlant.setVisibility(View.GONE);
        viewDisease.setVisibility(View.GONE);
        viewInfo.setVisibility(View.GONE);
        if (index == 0) {
            tvPlant.setTextColor(ContextCompat.getColor(this, R.color.blue_main));
            viewPlant.setVisibility(View.VISIBLE);
        }
        if (index == 1) {
            tvDisease.setTextColor(ContextCompat.getColor(this, R.color.blue_main));
            viewDisease.setVisibility(View.VISIBLE);

        }
        if (index == 2) {
            tvInfo.setTextColor(ContextCompat.getColor(this, R.color.blue_main));
            viewInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @OnClick({R.id.rl_desc, R.id.rl_info, R.id.rl_disea, R.id.back})
    public void btnClick(View view) {

        // Each tab id sets both the header and the pager page, so the tab order in mFragments must
        // match the case values 0, 1 and 2.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_desc:
                clearSelection(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_disea:
                clearSelection(1);
                mViewPager.setCurrentItem(1);

                break;
            case R.id.rl_info:
                clearSelection(2);
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on the UI thread: it evicts the cached image for the path, sets the image again, and
     * builds a multipart "file" part from the resolved path.
     */
    public void takeSuccess(final String path) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicInfo picInfo = new PicInfo();
                picInfo.setPath(path);
                Uri imgurl = Uri.parse("file://" + picInfo.getPath());
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.evictFromMemoryCache(imgurl);
                imagePipeline.evictFromDiskCache(imgurl);
                imagePipeline.evictFromCache(imgurl);
                // For a file Uri getPath returns the path part, so url equals the original path
                // here.
                String url = getPath(Uri.parse("file://" + picInfo.getPath()));
                DiscernActivity.this.pic.setImageURI(Uri.parse("file://" + picInfo.getPath()));
                //构造图片的表单部分
                File file = new File(url);
                // The file is sent with the generic octet-stream type, so its real image type is
                // not declared.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Checks bannerContainer first, because it is null once the views are unbound.
     */
    private void doCloseBanner() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            if (bv != null) {
                bv.destroy();
                bv = null;
            }
        }
    }

    public String getPath(Uri uri) {
        /**
         * content:// 形式的uri，从内容提供者查询文件路径
         */
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try {
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                // getColumnIndexOrThrow throws if DATA is missing, and the catch below turns that
                // into a null result.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {

            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {//file:///开头的uri
            return uri.getPath();
        }
        return null;
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes and destroys the banner after the base class teardown.
        doCloseBanner();
    }

    public void setListenerDisease(ListenerDisease listenerDisease) {
        this.listenerDisease = listenerDisease;
    }

    public void setListenerInfo(ListenerInfo listenerInfo) {
        this.listenerInfo = listenerInfo;
    }

    public void setLinstenr_dynamic(ListenerDynamic linstenr_dynamic) {
        this.linstenr_dynamic = linstenr_dynamic;
    }

    /**
     * 广告方法
     *
     * @param adError 广告错误信息
     */
    @Override
    public void onNoAD(AdError adError) {
        // Error code and message are joined with no separator.
        Log.i("mmzj",adError.getErrorCode()+adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        Log.i("mmzj","yes");
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViewPager(final List<Discern> list) {
        mAdapter = new DiscernVpAdapter(this, list);
        vp.setAdapter(mAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                //更改数据
                tvResult.setText(list.get(position).getName());
                title.setText(list.get(position).getName());
                // pos is static, so it stays shared with other code after this activity is gone,
                // until initData resets it to 0.
                pos = position;
                // A new result always reopens the first tab, so detail fragments are not left
                // showing another result's tab.
                mViewPager.setCurrentItem(0);
                clearSelection(0);
                //刷新
                linstenr_dynamic.listenerRefresh(pos, list.get(position));
                // Both listeners get the same position and the newly selected result; the info
                // listener is not called here.
                listenerDisease.listenerDiseaRefresh(position, list.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
