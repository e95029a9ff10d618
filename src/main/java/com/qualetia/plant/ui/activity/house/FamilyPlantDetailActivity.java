/*
 * Shows the details of one household plant. initData reads the plant ID from the intent extras and
 * requests the plant's record as request code 1, and onSuccess routes each reply by its code. When
 * the plant parses, initView fills the toolbar, the text fields, the image banner and a two-column
 * grid. A second request, code 2, then fetches goods matching the plant name from the extras; its
 * reply either fills the grid or shows the empty view, and it also closes the loading dialog.
 * Tapping a grid item opens GoodsActivity with that item's purchase ID.
 */
package com.qualetia.plant.ui.activity.house;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.FamilyPlant;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.FamilyApi;
import com.qualetia.plant.ui.activity.goods.GoodsActivity;
import com.qualetia.plant.ui.appAdapter.house.HousePlantAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FamilyPlantDetailActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_hard)
    TextView tvHard;
    @Bind(R.id.tv_yang)
    TextView tvYang;
    @Bind(R.id.tv_function)
    TextView tvFunction;
    @Bind(R.id.tv_space)
    TextView tvSpace;
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.rv_data)
    RecyclerView mGoodsRecyclerview;

    /**
     * Image entries split from the plant's cover field; the banner pages and its click handler
     * both index into this list by page position.
     */
    private List<String> bannerInfos;
    private RecyclerView.LayoutManager mLayoutManager;
    private HousePlantAdapter housePlantAdapter;
    /**
     * Stays null until the code-1 reply parses; initView reads it without a check, so initView is
     * called only from that branch.
     */
    private FamilyPlant plant;
    private String plantId = "";

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    /**
     * Runs once per successful plant reply. It builds a fresh adapter holding an empty list, so
     * the goods request sent afterwards is what fills the grid.
     */
    private void initView() {

        initToolbar(mToolbar, plant.getName());

        tvHard.setText(plant.getComplexity());
        tvYang.setText(plant.getMaintenance());
        tvFunction.setText(plant.getFunction());
        tvSpace.setText(plant.getSpace());
        tvPlant.setText(plant.getName());
        initBannerInfo();

        // Two columns. Nested scrolling is turned off so the grid does not run its own nested
        // scroll with its parent.
        mLayoutManager = new GridLayoutManager(this, 2);
        mGoodsRecyclerview.setNestedScrollingEnabled(false);
        mGoodsRecyclerview.setLayoutManager(mLayoutManager);

        housePlantAdapter = new HousePlantAdapter(R.layout.item_house_plant, new ArrayList<purchasePlant>());
        housePlantAdapter.setOnItemClick(new HousePlantAdapter.OnButtonListener() {
            @Override
            public void OnItemClick(int pos) {

            }
        });
        mGoodsRecyclerview.setAdapter(housePlantAdapter);
        mGoodsRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the plant field and holds the tapped goods item. Its purchase
                // ID is passed to GoodsActivity as a Serializable under the key goodId.
                purchasePlant plant = (purchasePlant) housePlantAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodId", plant.getPurchaseId());
                startActivity(GoodsActivity.class, bundle);
            }
        });

    }

    /**
     * Splits the comma-separated cover field into one banner page per entry; for example, a value
     * of a.jpg,b.jpg gives two pages.
     */
    private void initBannerInfo() {
        bannerInfos = Arrays.asList(plant.getCoverPic().split(","));
        if (bannerInfos == null && bannerInfos.size() == 0) {
            return;
        }
        mConvenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, bannerInfos)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String url = bannerInfos.get(position);
                        if (TextUtils.isEmpty(url)) {
                        } else {
                        }
                    }
                });
        // With two or more images the banner shows page dots centred horizontally and advances on
        // its own every 8000 ms. With a single image, looping is switched off so that one page
        // does not scroll onto itself.
        if (bannerInfos.size() > 1) {
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mConvenientBanner.startTurning(8000);
        } else {
            mConvenientBanner.setCanLoop(false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_family_plant_detail;
    }

    @Override
    public void initData() {

        // Expects extras holding plantId and plantName, as RecommendActivity puts them;
        // getExtras() is used here without a null check.
        plantId = getIntent().getExtras().getString("plantId");

        String name = getIntent().getExtras().getString("plantName");

        // The loading dialog is dismissed only in the code-2 branch of onSuccess.
        doHttp(RetrofitUtils.createApi(FamilyApi.class).familyPlantInfo(plantId), 1);

        showLoadingContentDialog();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        // The base class handles the reply first, then this method dispatches on the request code
        // that was given to doHttp.
        super.onSuccess(result, call, response, requestCode);
        switch (requestCode) {
            case 1:
                plant = AppJsonUtil.getObject(result, FamilyPlant.class);
                if (plant != null) {
                    initView();
                    // Sent only after initView, so housePlantAdapter exists when the code-2 reply
                    // is handled. It searches by the plantName extra, not by the name of the
                    // parsed plant.
                    doHttp(RetrofitUtils.createApi(FamilyApi.class).goodsByPlantName(getIntent().getExtras().getString("plantName")), 2);
                }
                break;
            case 2:
                List<purchasePlant> purchasePlants = AppJsonUtil.getArrayList(result, purchasePlant.class);

                // A null or empty list shows the adapter's empty view instead of replacing its
                // data.
                if (purchasePlants == null || purchasePlants.size() == 0) {
                    setEmptyView(housePlantAdapter, null);
                } else {
                    housePlantAdapter.setNewData(purchasePlants);
                }

                dismissLoadingContentDialog();
                break;
        }
    }

    /**
     * Banner page holder: createView makes one image view per page, and UpdateUI loads the image
     * for that page's entry into it.
     */
    class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {

        private SimpleDraweeView imageView;

        @Override
        public View createView(android.content.Context context) {
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            // A new hierarchy is built on every update: a 300 ms fade, and the same drawable used
            // as both placeholder and failure image, both centre-cropped. The loaded image itself
            // is stretched to fill the view.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.place_holder_h)   //设置占位图
                    .setFailureImage(R.drawable.place_holder_h)        //设置失败图
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP) //设置占位图的ScaleType
                    .build();
            imageView.setHierarchy(hierarchy);
            // The entry is treated as a path on the image host, with an image-processing style
            // added as a query parameter.
            imageView.setImageURI(Uri.parse("http://images.example/" + data
                    + "?x-oss-process=style/plantIfno_style"));

        }
    }
}
