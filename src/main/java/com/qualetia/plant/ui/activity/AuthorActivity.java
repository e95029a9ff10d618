/*
 * Author profile screen that fetches the author's user record and follower counts, then fills the
 * header and builds a three-tab pager of info, video and circle fragments for that author.
 * initData sends request 1, whose reply in onSuccess drives initViews. Tapping the follow area
 * sends request 2, whose reply updates the button through initCheck. merchantId, taken from the
 * launching intent, feeds both requests, the fragments and the own-page check.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CountUser;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.AuthorApi;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.fragment.author.CircleFgt;
import com.qualetia.plant.ui.fragment.author.InfoFgt;
import com.qualetia.plant.ui.fragment.author.VideoFgt;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AuthorActivity extends BaseAty {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.pic)
    SimpleDraweeView img;
    @Bind(R.id.tv_attent)
    TextView tvAttent;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.view_info)
    View viewInfo;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.view_video)
    View viewVideo;
    @Bind(R.id.tv_circle)
    TextView tvCircle;
    @Bind(R.id.view_circle)
    View viewCircle;
    @Bind(R.id.tv_attend)
    TextView tvAttend;
    @Bind(R.id.img_attend)
    ImageView imgAttend;

    @Bind(R.id.ly_attend)
    RelativeLayout lyAttend;

    /**
     * Holds the pager pages in tab order (index 0 info, 1 video, 2 circle), and btnClick and
     * setTitle rely on that order.
     */
    List<Fragment> mFragmentList;
    private String merchantId = "";

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author;
    }

    @Override
    public void initData() {
        merchantId = getIntent().getExtras().getString("merchantId");
        // The loading dialog shown here is dismissed in onSuccess case 1 once the profile arrives.
        showLoadingContentDialog();
        // Request code 1 must match the onSuccess case that parses the user and fans objects.
        doHttp(RetrofitUtils.createApi(AuthorApi.class).queryAuth(UserInfoManger.getUserId(), merchantId), 1);
    }


    @OnClick({R.id.back, R.id.ly_attend, R.id.tv_circle, R.id.tv_info, R.id.tv_video})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_attend:
                // Following needs a signed-in user; without one, the login screen opens and no
                // request is sent.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
                // Request code 2 routes the reply to the follow-state branch of onSuccess.
                doHttp(RetrofitUtils.createApi(MineApi.class).attention(UserInfoManger.getUserId(), merchantId), 2);
                break;
            case R.id.tv_info:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_video:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_circle:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Sets the follow label and icon, then hides the whole follow area when merchantId equals the
     * current user ID, e.g. a user opening their own author page sees no follow button.
     */
    public void initCheck(boolean isAttend) {
        if (isAttend) {
            tvAttend.setText("已关注");
            imgAttend.setBackgroundResource(R.mipmap.attent);
            lyAttend.setBackgroundResource(R.drawable.shape_blue);
        } else {
            tvAttend.setText("关注");
            imgAttend.setBackgroundResource(R.mipmap.attent_un);
            lyAttend.setBackgroundResource(R.drawable.shape_blue);
        }
        if (!merchantId.equals(UserInfoManger.getUserId())) {
            lyAttend.setVisibility(View.VISIBLE);
        } else {
            lyAttend.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from onSuccess case 1 and needs both parsed objects; it sets the header, the follow
     * state and the pager.
     */
    private void initViews(User user, CountUser countUser) {
        tvName.setText(user.getNickName());
        // Appending an empty string turns the count into text; handing setText a bare int would
        // look it up as a string resource instead.
        tvAttent.setText(countUser.getCountAttent() + "");
        tvFans.setText(countUser.getCountFans() + "");
        // The head picture is stored as a path, which is appended to a fixed media host to form
        // the image URL.
        img.setImageURI("http://media-bucket.example/" + user.getHeadPic());

        initCheck(user.isAttend());

        mFragmentList = new ArrayList<>();

        InfoFgt infoFgt = new InfoFgt().newInstance(merchantId);
        VideoFgt videoFgt = new VideoFgt().newInstance(merchantId);
        CircleFgt circleFgt = new CircleFgt().newInstance(merchantId);

        mFragmentList.add(infoFgt);
        mFragmentList.add(videoFgt);
        mFragmentList.add(circleFgt);


        mViewPager.setAdapter(new PlantPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Swipes update the tab highlight through setTitle, and taps reach it too, since
        // setCurrentItem fires onPageSelected when the page changes.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Highlights the selected tab in blue_main and shows its indicator, greys the other two and
     * makes their indicators INVISIBLE so their space is kept; positions outside 0 to 2 change
     * nothing.
     */
    @Override
    public void setTitle(int pos) {
        if (pos == 0) {
            tvInfo.setTextColor(ContextCompat.getColor(this, R.color.blue_main));
            tvVideo.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            tvCircle.setTextColor(ContextCompat.getColor(this, R.color.light_black));

            viewInfo.setVisibility(View.VISIBLE);
            viewVideo.setVisibility(View.INVISIBLE);
            viewCircle.setVisibility(View.INVISIBLE);
        } else if (pos == 1) {
            tvInfo.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            tvVideo.setTextColor(ContextCompat.getColor(this, R.color.blue_main));
            tvCircle.setTextColor(ContextCompat.getColor(this, R.color.light_black));

            viewInfo.setVisibility(View.INVISIBLE);
            viewVideo.setVisibility(View.VISIBLE);
            viewCircle.setVisibility(View.INVISIBLE);
        } else if (pos == 2) {
            tvInfo.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            tvVideo.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            tvCircle.setTextColor(ContextCompat.getColor(this, R.color.blue_main));

            viewInfo.setVisibility(View.INVISIBLE);
            viewVideo.setVisibility(View.INVISIBLE);
            viewCircle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Only request 1 showed the loading dialog, so only this branch dismisses it.
                dismissLoadingContentDialog();

                User user = AppJsonUtil.getObject(result, "user", User.class);
                CountUser countUser = AppJsonUtil.getObject(result, "fans", CountUser.class);

                initViews(user, countUser);
                break;
            case 2:
                // The follow state is nested: the reply's data field is read as a string and
                // parsed again for isAttent, e.g. data holding isAttent true shows the followed
                // label.
                String data = AppJsonUtil.getString(result, "data");
                boolean isAttent = AppJsonUtil.getBoolean(data, "isAttent");
                initCheck(isAttent);
                break;
        }
    }
}
