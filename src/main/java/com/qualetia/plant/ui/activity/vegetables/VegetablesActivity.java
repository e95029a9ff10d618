/*
 * Shows a two-column grid of vegetable entries fetched from the server and a row of four images
 * that light up according to the user's share count. It also offers buttons for a rules page, a
 * seed screen and sharing. Server replies all come back through onSuccess, which branches on a
 * request code: 1 builds the grid, 2 updates the images and count text, and any other code closes
 * the loading dialog. Sharing first checks login and whether WeChat is installed. It then opens a
 * bottom dialog to pick a platform, and share hands a web link to Umeng's ShareAction. Tapping a
 * grid item opens WebViewActivity with that item's title and page.
 */
package com.qualetia.plant.ui.activity.vegetables;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Vegetables;
import com.qualetia.plant.http.VegetablesApi;
import com.qualetia.plant.ui.WebViewActivity;
import com.qualetia.plant.ui.appAdapter.vegetables.VegetablesAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VegetablesActivity extends BaseAty {
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    @Bind(R.id.img_q)
    ImageView imgQ;
    @Bind(R.id.img_f)
    ImageView imgF;
    @Bind(R.id.img_l)
    ImageView imgL;
    @Bind(R.id.img_j)
    ImageView imgJ;
    @Bind(R.id.tv_times)
    TextView tvTimes;
    @Bind(R.id.tv_share)
    TextView tvShare;

    private VegetablesAdapter vegetablesAdapter;
    /**
     * Replaced by the parsed reply each time request 1 succeeds.
     */
    private List<Vegetables> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vegetables;
    }

    @Override
    public void initData() {
        // Request 1's branch in onSuccess does not call dismissLoadingDialog; only the default
        // branch does.
        showLoadingDialog(null);
        doHttp(RetrofitUtils.createApi(VegetablesApi.class).listInfo(""), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is fetched only for a logged-in user, and again on every resume, so it
        // refreshes after returning from the login screen or a share.
        if (UserInfoManger.isLogin()) {
            doHttp(RetrofitUtils.createApi(VegetablesApi.class).getShareNum(""), 2);
        }
    }

    @Override
    public void onNetChanged(boolean isConnected) {
    }

    @OnClick({R.id.img_back, R.id.tv_get, R.id.tv_gui, R.id.tv_share})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // Called through the binder for the four ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_gui:
                Bundle bundle = new Bundle();
                bundle.putString("title", "游戏规则");
                bundle.putString("url", "https://www.plant-app.example/vegetables/game-gz/game-gz.html");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_get:
                startActivity(SeedActivity.class, null);
                break;
            case R.id.tv_share:
                //操作分享.判断是否已经登录和已安装客户端
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
                if (!isWebchatAvaliable()) {
                    showErrorToast("请先安装微信");
                    return;
                }
                showShareDialog();
        }
    }

    //检测微信是否安装
    private boolean isWebchatAvaliable() {
        try {
            // getPackageInfo throws when the package is not installed, and any exception here is
            // read as "not installed".
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //初始化适配器
    public void initAdapter(List<Vegetables> list) {
        // Two columns per row.
        mLayoutManager = new GridLayoutManager(this, 2);
        vegetablesAdapter = new VegetablesAdapter(R.layout.item_vegetables, list);

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(vegetablesAdapter);
        //item点击事件
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by position, and a null result means the tap does nothing.
                Vegetables home = (Vegetables) vegetablesAdapter.getItem(position);
                if (home != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", home.vegetablesTitle);
                    bundle.putString("url", home.getVegetablesHtml());
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    //按分享次数点亮蔬菜图片
    public void initPic(int num) {
        // The checks are cumulative, not exclusive. For num = 4, the checks for 2, 3 and 4 all
        // pass, so imgQ, imgF and imgL light up, and tvShare ends with the num >= 4 text because
        // each later branch overwrites the label. Below 2, nothing changes.
        if (num >= 2) {
            imgQ.setBackgroundResource(R.mipmap.v_q);
            tvShare.setText("分享增加番茄种子");
        }
        if (num >= 3) {
            imgF.setBackgroundResource(R.mipmap.v_f);
            tvShare.setText("分享增加辣椒种子");
        }
        if (num >= 4) {
            imgL.setBackgroundResource(R.mipmap.v_l);
            tvShare.setText("分享增加太空韭霸种子");
        }
        if (num >= 5) {
            imgJ.setBackgroundResource(R.mipmap.v_j);
            tvShare.setText("分享给我的朋友");
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // An empty or unparsed list shows the empty view, and the grid adapter is not
                // built.
                list = AppJsonUtil.getArrayList(result, Vegetables.class);
                if (list == null || list.size() == 0)
                    setEmptyView(vegetablesAdapter, null);
                else
                    initAdapter(list);
                break;
            case 2:
                // The integer "data" field drives both the images and the label, e.g. 3 becomes
                // "3次".
                int num = AppJsonUtil.getInt(result, "data");
                initPic(num);
                tvTimes.setText(num + "次");
                break;
            default:
                // Reached by any other request code, including 3 from the share listener.
                dismissLoadingDialog();
        }
    }

    //友盟分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Request 3 is sent when sharing starts, before the outcome is known, so it is sent
            // even if the share later fails or is cancelled.
            doHttp(RetrofitUtils.createApi(VegetablesApi.class).share(""), 3);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(VegetablesActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(VegetablesActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    //用户调用分享
    private void share(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(this, "imageurl");

        UMImage thumb = new UMImage(this, R.drawable.share_logo);
        image.setThumb(thumb);
        // The shared content is this web page with a title, thumbnail and description; setCallback
        // routes the start, result, error and cancel events to umShareListener.
        UMWeb web = new UMWeb("https://www.plant-app.example/seed_activity/seed_activity.html");
        web.setTitle("**免费**领取种子，原来种植阳台有机蔬菜“这么简单”");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("**免费**领取蔬菜种子，教你简单用矿泉水瓶，就能收获喜悦。【一篇让你收获喜悦的文章】");//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener).share();
    }

    private void showShareDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(contentView);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform tile shares to its own platform, while the cancel button falls
                // through to default; either way the dialog is dismissed after one tap.
                switch (view.getId()) {
                    case R.id.view_share_weixin:
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq:
                        share(SHARE_MEDIA.QQ);
                        break;
                    case R.id.view_share_zone:
                        share(SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        };

        ViewGroup mViewWeixin = contentView.findViewById(R.id.view_share_weixin);
        ViewGroup mViewPengyou = contentView.findViewById(R.id.view_share_weixinfriend);
        ViewGroup mViewqq = contentView.findViewById(R.id.view_share_qq);
        ViewGroup mViewZone = contentView.findViewById(R.id.view_share_zone);
        TextView mBtnCancel = contentView.findViewById(R.id.share_cancel_btn);

        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mViewqq.setOnClickListener(listener);
        mViewZone.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        Window window = dialog.getWindow();
        // Zero decor padding, full width and bottom gravity make the dialog span the screen width
        // along the bottom edge; these attributes are applied after show.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
    }
}
