/*
 * Profile tab that switches between a logged-in panel and a logged-out panel and fills the
 * logged-in panel from the server. On first and later visibility callbacks, refresh checks the
 * login state and, if the user is logged in, requests the personal center data. onSuccess then
 * stores the name, head picture and merchant flag in UserInfoManger and fills in the counts,
 * badges and agent section. initData wires clicks and starts a location lookup whose area code
 * drives a weather request. Requests are told apart by the what code: 1 for the profile, 2 for
 * sign-in and 3 for weather.
 */
package com.qualetia.plant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.bumptech.glide.Glide;
import com.qualetia.plant.App;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.CountUser;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.activity.MyAttendActivity;
import com.qualetia.plant.ui.activity.MyCircleActivity;
import com.qualetia.plant.ui.activity.MyColllectActivity;
import com.qualetia.plant.ui.activity.MyFansActivity;
import com.qualetia.plant.ui.activity.MyHistoryActivity;
import com.qualetia.plant.ui.activity.MyLvActivity;
import com.qualetia.plant.ui.activity.SettingActivity;
import com.qualetia.plant.ui.activity.agent.AgentAuthActivity;
import com.qualetia.plant.ui.activity.agent.AgentShopActivity;
import com.qualetia.plant.ui.activity.auth.AuthListActivity;
import com.qualetia.plant.ui.activity.doctor.DoctorActivity;
import com.qualetia.plant.ui.activity.garden.GardenActivity;
import com.qualetia.plant.ui.activity.market.BuyVipActivity;
import com.qualetia.plant.ui.activity.market.MyPurchaseActivity;
import com.qualetia.plant.ui.activity.market.MyQuoteActivity;
import com.qualetia.plant.ui.activity.market.MySupplyActivity;
import com.qualetia.plant.ui.activity.order.MyOrderActivity;
import com.qualetia.plant.ui.activity.person.MyDataActivity;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AllLocationUtil;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.ImageViewPlus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的
 */
public class MineFragment extends BaseFgt {
    /**
     * Passed as the first argument of the weather request.
     */
    private static final String WEATHER_KEY = "YOUR_AMAP_WEB_KEY";

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_attend)
    TextView tvAttent;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.pic)
    ImageViewPlus img;
    @Bind(R.id.ly_fans)
    LinearLayout lyFans;
    @Bind(R.id.ly_attend)
    LinearLayout lyAttend;
    @Bind(R.id.land)
    Button button;
    @Bind(R.id.is_land)
    LinearLayout isLand;
    @Bind(R.id.no_land)
    LinearLayout noLand;
    @Bind(R.id.img_weather)
    ImageView imgWeather;
    @Bind(R.id.tv_temperature)
    TextView tvTemperature;
    @Bind(R.id.tv_weather)
    TextView tvWeather;
    @Bind(R.id.person_auth)
    ImageView personAuth;
    @Bind(R.id.merchant_auth)
    ImageView merchantAuth;
    @Bind(R.id.vip)
    ImageView vip;
    @Bind(R.id.weather_address)
    TextView weatherAddress;
    @Bind(R.id.ly_agent_no)
    LinearLayout ly_agent_no;
    @Bind(R.id.ly_agent_on)
    LinearLayout ly_agent_on;

    /**
     * The last loaded profile; it is null until the first profile response and again after logout,
     * and the name click reads its level.
     */
    private User user;
    /**
     * Agent status from the last profile response, set to 0 on logout; only the value 2 shows the
     * agent shop section and opens the agent shop.
     */
    private int agentAuth;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_mine;
    }

    @Override
    public void initData() {
        // One listener serves the views not covered by @OnClick, so every tap goes through
        // btnClick and its login check.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick(v);
            }
        };
        button.setOnClickListener(click);
        img.setOnClickListener(click);
        tvName.setOnClickListener(click);
        lyFans.setOnClickListener(click);
        lyAttend.setOnClickListener(click);
        new AllLocationUtil(getActivity(), new AllLocationUtil.MyLocationListener() {
            @Override
            public void sussessLocation(double latitude, double longitude, AMapLocation location) {
                // The location arrives asynchronously, so the result is ignored if the fragment's
                // view is gone by then.
                if (getView() == null) return;
                weatherAddress.setText(location.getCity() + location.getDistrict());
                // The district code of the location picks the area for the weather request, whose
                // reply comes back to onSuccess with what 3.
                doHttp(App.getWeatherApi().weather(WEATHER_KEY, location.getAdCode(), "base", "JSON"), 3);
            }

            @Override
            public void error() {
                if (getView() != null) weatherAddress.setText("定位失败");
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Both visibility callbacks refresh, so the panel follows logins and logouts made on other
        // screens.
        refresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        refresh();
    }

    private void refresh() {
        // The login state is read fresh on each refresh instead of being kept in the fragment.
        boolean login = UserInfoManger.isLogin();
        isLand.setVisibility(login ? View.VISIBLE : View.GONE);
        noLand.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            tvName.setText(UserInfoManger.getUserName());
            // The reply arrives in onSuccess with what 1.
            doHttp(RetrofitUtils.createApi(MineApi.class).personalCenter(UserInfoManger.getUserId()), 1);
        } else {
            // Clearing the stored profile and agent status stops a later tap from using the
            // previous user's level or agent state.
            user = null;
            agentAuth = 0;
            ly_agent_no.setVisibility(View.VISIBLE);
            ly_agent_on.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ly_garden, R.id.ly_sign, R.id.ly_answer, R.id.ly_history, R.id.ly_collect, R.id.ly_circle, R.id.ly_shop,
            R.id.ly_auth, R.id.ly_g, R.id.ly_q, R.id.ly_price, R.id.ly_order, R.id.ly_vip, R.id.setting, R.id.ly_supermarket})
    public void btnClick(View view) {
        super.btnClick(view);
        // Every click, including those wired in initData, sends a logged-out user to quick login
        // instead of the target screen.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
            return;
        }
        // One bundle is built up front; most cases ignore it and pass null.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pic:
                startActivity(MyDataActivity.class, null);
                break;
            case R.id.tv_name:
                // Falls back to level 0 when the profile has not loaded yet.
                bundle.putInt("lv", user == null ? 0 : user.getLevel());
                startActivity(MyLvActivity.class, bundle);
                break;
            case R.id.ly_fans:
                startActivity(MyFansActivity.class, null);
                break;
            case R.id.ly_attend:
                startActivity(MyAttendActivity.class, null);
                break;
            case R.id.ly_garden:
                startActivity(GardenActivity.class, null);
                break;
            case R.id.ly_sign:
                // Sign-in is a request, not a screen; its result shows as a toast under what 2.
                doHttp(RetrofitUtils.createApi(MineApi.class).sign(UserInfoManger.getUserId()), 2);
                break;
            case R.id.ly_answer:
                startActivity(DoctorActivity.class, null);
                break;
            case R.id.ly_history:
                startActivity(MyHistoryActivity.class, null);
                break;
            case R.id.ly_collect:
                startActivity(MyColllectActivity.class, null);
                break;
            case R.id.ly_circle:
                startActivity(MyCircleActivity.class, null);
                break;
            case R.id.ly_shop:
                bundle.putString("userId", UserInfoManger.getUserId());
                bundle.putBoolean("isMine", true);
                startActivity(MyShopActivity.class, bundle);
                break;
            case R.id.ly_auth:
                startActivity(AuthListActivity.class, null);
                break;
            case R.id.ly_g:
                startActivity(MySupplyActivity.class, null);
                break;
            case R.id.ly_q:
                startActivity(MyPurchaseActivity.class, null);
                break;
            case R.id.ly_price:
                startActivity(MyQuoteActivity.class, null);
                break;
            case R.id.ly_order:
                startActivity(MyOrderActivity.class, null);
                break;
            case R.id.ly_vip:
                startActivity(BuyVipActivity.class, bundle);
                break;
            case R.id.setting:
                startActivity(SettingActivity.class, null);
                break;
            case R.id.ly_supermarket:
                // Agent status 2 opens the agent shop; any other value, including 0 before the
                // profile loads, opens agent authentication.
                startActivity(agentAuth == 2 ? AgentShopActivity.class : AgentAuthActivity.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // data holds the JSON text of the data field, which is read again below for the
                // badge, vip and agent values.
                String data = AppJsonUtil.getString(result, "data");
                user = AppJsonUtil.getObject(result, "user", User.class);
                CountUser count = AppJsonUtil.getObject(result, "fans", CountUser.class);
                // Storing the nickname, head picture and merchant flag lets other screens read
                // them from UserInfoManger.
                UserInfoManger.setUserName(user.getNickName());
                UserInfoManger.setHeadPic(user.getHeadPic());
                UserInfoManger.setIsMerchant(user.getIsMerchant());
                tvName.setText(user.getNickName());
                Glide.with(this).load("http://media.example/" + user.getHeadPic()).into(img);
                tvAttent.setText(String.valueOf(count.getCountAttent()));
                tvFans.setText(String.valueOf(count.getCountFans()));
                tvPraise.setText(String.valueOf(count.getCountPraise()));
                // Each badge shows only when its status equals 2.
                personAuth.setVisibility(AppJsonUtil.getInt(data, "personAuth") == 2 ? View.VISIBLE : View.GONE);
                merchantAuth.setVisibility(AppJsonUtil.getInt(data, "comAuth") == 2 ? View.VISIBLE : View.GONE);
                // vipGrade is nested in the user object inside data; any value above 0 shows the
                // icon, 2 picks one icon, and other positive values pick the other.
                int vipGrade = AppJsonUtil.getInt(AppJsonUtil.getString(data, "user"), "vipGrade");
                vip.setVisibility(vipGrade > 0 ? View.VISIBLE : View.GONE);
                vip.setImageResource(vipGrade == 2 ? R.mipmap.mine_zuan : R.mipmap.mine_huang);
                agentAuth = AppJsonUtil.getInt(data, "agentAuth");
                // The two agent panels take opposite visibility, so exactly one of them is
                // visible.
                ly_agent_no.setVisibility(agentAuth == 2 ? View.GONE : View.VISIBLE);
                ly_agent_on.setVisibility(agentAuth == 2 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                // Reads signDays from the data field of the sign-in reply to build the toast text.
                showToast("签到成功,已累计签到" + AppJsonUtil.getInt(AppJsonUtil.getString(result, "data"), "signDays") + "天");
                break;
            case 3:
                // Only the first entry of the lives array is used, and its city name replaces the
                // location text set earlier.
                JSONObject live = JSON.parseObject(result).getJSONArray("lives").getJSONObject(0);
                tvTemperature.setText(live.getString("temperature") + "℃");
                tvWeather.setText(live.getString("weather"));
                weatherAddress.setText(live.getString("city"));
                break;
        }
    }
}
