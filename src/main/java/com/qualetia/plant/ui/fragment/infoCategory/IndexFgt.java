/*
 * Drives the home screen: a paged recommendation list whose header holds a banner carousel, a
 * vertical list of headline items and a horizontal row of authors. initData shows a loading dialog
 * and fires four requests tagged 1 to 4, then builds the main list and its header. onSuccess
 * routes each reply by its tag to the list pager, initBannerInfo, initHead or initAuthData. The
 * paging state in offset, targetPage and pageCount is shared by the load-more listener, which
 * computes the next offset, and the tag-1 handler, which advances targetPage only when a page
 * brings items. Taps on list items, banners and authors open detail, web or author screens, with
 * ids passed in a Bundle.
 */
package com.qualetia.plant.ui.fragment.infoCategory;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.BannerInfo;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.HomeApi;
import com.qualetia.plant.ui.WebViewActivity;
import com.qualetia.plant.ui.activity.AuthorActivity;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.activity.shakey.ShakeyActivity;
import com.qualetia.plant.ui.activity.vegetables.VegetablesActivity;
import com.qualetia.plant.ui.appAdapter.IndexHeadAdapter;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.ui.appAdapter.InfoHeadAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.FullyLinearLayoutManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  首页
 *
 */
public class IndexFgt extends BaseFgt {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and initData, which reads
     * them back.
     */
    private final String KEY = "key";
    private final String NAME = "name";

    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private InfoAdapter infoAdapter;
    private InfoHeadAdapter headAdapter;


    private List<User> users;

    private List<Infomation> headInfomations;
    private List<Infomation> infomations;
    private List<BannerInfo> bannerInfos;

    private RecyclerView mHeadRecyclerview;
    private ConvenientBanner mConvenientBanner;


    private RecyclerView.LayoutManager mLayoutManager;



    /**
     * Item offset sent with each list request; the load-more listener sets it to targetPage times
     * pageCount, so after two loaded pages it is 2 × 10 = 20.
     */
    private int offset = 0;
    /**
     * Counts pages that returned items; while it is 0 the tag-1 handler replaces the list instead
     * of appending, and load-more ends at once.
     */
    private int targetPage = 0; //请求列表 数组的第几页;
    private int pageCount =10; //每一页的数量;



    @Override
    public int getLayoutId() {
        return R.layout.fgt_index;
    }
    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色
    protected boolean useStatusBarColor = true;//是否使用状态栏文字和图标为暗色


    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

        getArguments().getString(KEY);
        getArguments().getString(NAME);

        // Every branch of onSuccess ends with dismissLoadingDialog, so the dialog closes after the
        // first of the four replies succeeds.
        showLoadingDialog(null);

        // The second argument of doHttp is the tag onSuccess switches on: 1 the recommendation
        // page at the current offset, 2 banners, 3 headline items, 4 authors.
        doHttp(RetrofitUtils.createApi(HomeApi.class).queryRecommendList("mm", "", 1, "0", "0", offset, pageCount), 1);
        doHttp(RetrofitUtils.createApi(HomeApi.class).bannarInfo("mm", "0"), 2);
        doHttp(RetrofitUtils.createApi(HomeApi.class).indexHead("1"), 3);
        doHttp(RetrofitUtils.createApi(HomeApi.class).indexAuth("1", 0, pageCount), 4);

        // The reply handlers in onSuccess use infoAdapter and the header views created here.
        initInfoViews();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Stops any video still playing in list items once the fragment is no longer visible.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Sets up the main list with an empty adapter, then inflates the header layout, keeps its head
     * list and banner in fields for later replies, and adds it as a header of infoAdapter.
     */
    private void initInfoViews() {


        mLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        infoAdapter = new InfoAdapter(R.layout.item_home, new ArrayList<Infomation>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(infoAdapter);
        // Only items with an empty video URL open InfoDetailActivity with their informationId
        // under "infoId"; this listener ignores taps on items that carry a video URL.
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String infoId = infoAdapter.getItem(position).getInformationId();
                if (TextUtils.isEmpty(infoAdapter.getItem(position).getVideoUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", infoId);
                    startActivity(InfoDetailActivity.class, bundle);
                }

            }
        });

        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (infoAdapter != null) {
                    if (targetPage == 0) {  // 当前为第一页，还没有数据，不能调用loadmore
                        infoAdapter.loadMoreEnd();
                        return;
                    }
                    // Example: after the first page has loaded, targetPage is 1, so offset = 0 + 1
                    // × 10 = 10 and the next request starts there.
                    offset = 0 + targetPage * pageCount;
                    doHttp(RetrofitUtils.createApi(HomeApi.class).queryRecommendList("mm", "", 1, "0", "0", offset, pageCount), 1);
                }
            }
        }, mDataRecyclerview);

        // The header is inflated without a parent; its head list and banner are looked up once
        // here and filled in later by initHead and initBannerInfo.
        View view = View.inflate(getActivity(), R.layout.view_home_info, null);
        mHeadRecyclerview = (RecyclerView) view.findViewById(R.id.rv_head);
        mConvenientBanner = (ConvenientBanner) view.findViewById(R.id.iv_header);
        infoAdapter.addHeaderView(view);



    }

    /**
     * Fills the header's vertical list with the headline items from reply tag 3; an empty or
     * missing list hides that list.
     */
    public void initHead(List<Infomation> list){
        if (list == null || list.size() == 0){
            mHeadRecyclerview.setVisibility(View.GONE);
        }
        // A fresh layout manager is needed because a RecyclerView layout manager can be attached
        // to only one RecyclerView at a time, and the previous one belongs to the main list.
        mLayoutManager = new FullyLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);

        headAdapter = new InfoHeadAdapter(R.layout.item_info_head, list);
        mHeadRecyclerview.setLayoutManager(mLayoutManager);
        mHeadRecyclerview.setAdapter(headAdapter);
        // Same rule as the main list: only headline items without a video URL open the detail
        // screen.
        mHeadRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String infoId = headAdapter.getItem(position).getInformationId();
                if (TextUtils.isEmpty(headAdapter.getItem(position).getVideoUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", infoId);
                    startActivity(InfoDetailActivity.class, bundle);
                }

            }
        });
    }



    /**
     * Returns a new fragment whose arguments hold key under KEY and id under NAME; the instance it
     * is called on is not changed.
     */
    public com.qualetia.plant.ui.fragment.infoCategory.IndexFgt newInstance(String key, String id) {
        com.qualetia.plant.ui.fragment.infoCategory.IndexFgt fgt = new com.qualetia.plant.ui.fragment.infoCategory.IndexFgt();
        Bundle args = new Bundle();
        args.putString(KEY, key);
        args.putString(NAME, id);
        fgt.setArguments(args);
        return fgt;
    }


    /**
     * Calls the base handler first, then routes by the request tag; each branch stores the parsed
     * list in its field before building the matching view.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            //推荐列表
            case 1:
                infomations = AppJsonUtil.getArrayList(result, Infomation.class);

                // Empty page: on the first page the adapter gets the empty result and an empty
                // view is shown; on later pages load-more is marked as having no more data.
                if (infomations == null || infomations.size() == 0) {
                    if (targetPage == 0) { //首页
                        infoAdapter.setNewData(infomations);
                        setEmptyView(infoAdapter, null);
                    } else { //非首页
                        infoAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {  //首页
                        infoAdapter.setNewData(infomations);
                    } else { //非首页
                        infoAdapter.addDatas(infomations);
                    }
                    // Advances only when the page had items; the first page of 10 sets it to 1,
                    // which makes the next load-more offset 10.
                    targetPage++;
                }
                // Closes a load-more still in progress, for both empty and non-empty replies.
                if (infoAdapter.isLoading()) {
                    infoAdapter.loadMoreComplete();
                }
                break;

            //获取轮播信息
            case 2:
                bannerInfos = AppJsonUtil.getArrayList(result, BannerInfo.class);
                initBannerInfo();
                break;

            //头部资讯
            case 3:
                headInfomations = AppJsonUtil.getArrayList(result, Infomation.class);
                initHead(headInfomations);
                break;

            //推荐作者
            case 4:
                users = AppJsonUtil.getArrayList(result, User.class);
                initAuthData();
                break;

        }
        dismissLoadingDialog();
    }



    /**
     * Sets up the banner carousel from reply tag 2; with no entries it returns and leaves the
     * banner untouched.
     */
    private void initBannerInfo() {

        if (bannerInfos == null || bannerInfos.size() == 0) {
            return;
        }

        mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerInfos).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes bannerInfos, the same list handed to setPages, so the tapped
                // page and its entry match.
                BannerInfo bannerInfo = bannerInfos.get(position);
                // Type 1 opens an information item by relation id, 2 opens VegetablesActivity, 3
                // opens a web page with an empty title, 4 opens ShakeyActivity; types 1 and 3 need
                // a non-empty id or URL, and any other type is ignored.
                switch (bannerInfo.getType()) {
                    case 1: //资讯

                        if (!TextUtils.isEmpty(bannerInfo.getRelationId())) {
                            String infoId = bannerInfo.getRelationId();
                            Bundle bundle = new Bundle();
                            bundle.putString("infoId",infoId);
                            startActivity(InfoDetailActivity.class,bundle);
                        }
                        break;
                    case 2:
                        startActivity(VegetablesActivity.class,null);
                        break;
                    case 3: // 网址
                        if (!TextUtils.isEmpty(bannerInfo.getHtmlUrl())) {
                            String title ="";
                            String url = bannerInfo.getHtmlUrl();
                            Bundle bundle = new Bundle();
                            bundle.putString("title",title);
                            bundle.putString("url",url);
                            startActivity(WebViewActivity.class,bundle);
                        }
                        break;
                    case 4:
                        startActivity(ShakeyActivity.class,null);
                        break;
                }

            }
        });

        //轮播图片number多余1时
        if (bannerInfos.size() > 1) {
            // With two or more pages the carousel shows centred dot indicators and turns every
            // 8000 ms.
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // 开始轮播
            mConvenientBanner.startTurning(8000);
        } else { //否则禁止滑动
            // A single page gets no indicator, no automatic turning and no looping.
            mConvenientBanner.setCanLoop(false);
        }


    }

    /**
     * Banner page holder: createView makes one SimpleDraweeView per page and UpdateUI later loads
     * that page's cover picture into it, so createView must run before UpdateUI.
     */
    class LocalImageHolderView implements Holder<BannerInfo> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerInfo data) {

            // The hierarchy is rebuilt on every update: a 300 ms fade-in, the same placeholder for
            // loading and failure, and center-crop scaling for the actual, failure and placeholder
            // images.
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams.asCircle())
                    .setRoundingParams(RoundingParams.fromCornersRadius(10))
                    .setPlaceholderImage(R.drawable.place_holder_h)
                    .setFailureImage(R.drawable.place_holder_h)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();

            imageView.setHierarchy(hierarchy);
            // The image address joins a fixed base, the entry's cover picture path and a fixed
            // query suffix.
            imageView.setImageURI(Uri.parse("http://img.example/" + data.getCoverPic() + "?x-oss-process=style/banner_style"));
        }
    }



    /**
     * Builds the horizontal author row in the header from reply tag 4; it returns early when there
     * are no authors.
     */
    private void initAuthData() {
        if (users == null || users.size() == 0) {
            return;
        }
        // The lookup runs inside the header layout rather than the fragment's own list, so it
        // finds the header's view with id rv_data.
        RecyclerView recyclerView = (RecyclerView) infoAdapter.getHeaderLayout().findViewById(R.id.rv_data);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        final IndexHeadAdapter indexHeadAdapter = new IndexHeadAdapter(R.layout.item_index_head, users);
        recyclerView.setLayoutManager(mLayoutManager);
        // Spaces each author item by 10 pixels as computed in SpacesItemDecoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(indexHeadAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The author's userId is passed to AuthorActivity under "merchantId".
                String merchantId = indexHeadAdapter.getItem(position).getUserId();
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", merchantId);
                startActivity(AuthorActivity.class, bundle);
            }
        });
    }


    /**
     * Spacing for the horizontal author row: every item gets right and bottom space and only the
     * first item gets left space, so neighbours are separated by one space rather than two.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Only the first item keeps a left margin
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = space;

            } else {
                // Example with space 10: item 0 gets left 10 and right 10, item 1 gets left 0 and
                // right 10, so the gap between them is 10 pixels, not 20.
                outRect.left = 0;
            }

        }
    }
}
