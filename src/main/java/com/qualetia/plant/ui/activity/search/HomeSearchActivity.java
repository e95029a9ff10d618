/*
 * Home search screen: loads hot search terms from the server and shows stored history terms, both
 * as tappable chips in flexbox layouts, and opens HomeSearchResult with the chosen term under the
 * "search" key. History lives in UserInfoManger as one comma-joined string; getHistroty splits it
 * and setHistory appends a new term to a bounded list. initData starts the hot-term request, and
 * onSuccess builds the hot chips when it returns. onResume rebuilds the history chips so terms
 * saved before opening a result appear on return. The search button and the keyboard search action
 * share one flow.
 */
package com.qualetia.plant.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HomeSearchActivity extends BaseAty {
    @Bind(R.id.et_plant)
    EditText editText;
    @Bind(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;
    @Bind(R.id.his_flexbox_layout)
    FlexboxLayout hisFlexboxLayout;
    /**
     * Raw comma-joined history string as last read by getHistroty.
     */
    private String his_string = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initData() {
        showLoadingContentDialog();
        // The 1 is the request id that onSuccess checks, and the loading dialog opened above is
        // dismissed there.
        doHttp(RetrofitUtils.createApi(PlantApi.class).hotSearchStr(UserInfoManger.getUserId()), 1);
        editText.setOnEditorActionListener(EnterListenter);
    }

    /**
     * Returns an empty mutable list when nothing is stored; otherwise Arrays.asList gives a
     * fixed-size list, which is why setHistory copies it before changing it. Splitting "a,b,"
     * yields [a, b] because String.split drops trailing empty strings.
     */
    public List<String> getHistroty() {
        List<String> list = new ArrayList<>();
        his_string = UserInfoManger.getHistory();
        if (!TextUtils.isEmpty(his_string)) {
            list = Arrays.asList(his_string.split(","));
        }
        return list;
    }

    /**
     * With 10 or more stored terms the oldest, at index 0, is removed first, so 10 terms become 9
     * and then 10 again once the new term is added. A term already present is neither re-added nor
     * moved, and then nothing is written, so the in-memory removal is discarded. Each term is
     * written followed by a comma, e.g. [a, b] becomes "a,b,", which getHistroty reads back as two
     * terms.
     */
    public void setHistory(String setHis) {
        if (TextUtils.isEmpty(setHis)) {
            return;
        }
        List<String> strList = new ArrayList<>(getHistroty());
        String setHis_string = "";
        if (strList.size() > 9) {
            strList.remove(0);
        }
        if (!strList.contains(setHis)) {
            strList.add(setHis);
            for (int i = 0; i < strList.size(); i++) {
                if (i != strList.size()) {
                    setHis_string += strList.get(i) + ",";
                } else {
                    setHis_string += strList.get(i);
                }
            }
            UserInfoManger.setHistory(setHis_string);
        } else {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHistory(getHistroty());
    }

    /**
     * Clears and rebuilds the chips from list; each chip's tag is its index, which the click
     * handler turns back into the term, so the list must stay unchanged while the chips are shown.
     */
    public void initHistory(final List<String> list) {
        if (hisFlexboxLayout != null) {
            hisFlexboxLayout.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_history));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, not dp.
            layoutParams.setMargins(15, 15, 15, 15);
            textView.setLayoutParams(layoutParams);
            textView.setText(list.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTag(i);
            textView.setTextSize(14);
            textView.setPadding(35, 10, 35, 10);
            textView.setTextColor(getResources().getColor(R.color.text_gray));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(v.getTag().toString())) {
                        int tag = (int) Integer.valueOf(v.getTag().toString());
                        Bundle bundle = new Bundle();
                        bundle.putString("search", list.get(tag));
                        startActivity(HomeSearchResult.class, bundle);
                    }
                }
            });
            hisFlexboxLayout.addView(textView);
        }
    }

    /**
     * Builds chips the same way as initHistory but with the hot background and blue text; tapping
     * a chip opens the result screen without adding the term to history.
     */
    public void initHot(final List<String> list) {
        if (flexboxLayout != null) {
            flexboxLayout.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_hot));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(15, 15, 15, 15);
            textView.setLayoutParams(layoutParams);
            textView.setText(list.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTag(i);
            textView.setTextSize(14);
            textView.setPadding(35, 10, 35, 10);
            textView.setTextColor(getResources().getColor(R.color.blue_main));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(v.getTag().toString())) {
                        int tag = (int) Integer.valueOf(v.getTag().toString());
                        Bundle bundle = new Bundle();
                        bundle.putString("search", list.get(tag));
                        startActivity(HomeSearchResult.class, bundle);
                    }
                }
            });
            flexboxLayout.addView(textView);
        }
    }

    @Override
    @OnClick({R.id.search, R.id.back, R.id.clear})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // Confirming empties the stored history and redraws the chips from the now empty
                // list.
                new MaterialDialog(this).setMDMessage("是否清空搜索记录?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                UserInfoManger.setHistory("");
                                initHistory(getHistroty());
                            }
                        }).show();
                break;
            case R.id.search:
                String searchStr = editText.getText().toString().trim();
                // Blank input after trimming shows an error toast, stores no history and opens no
                // result screen.
                if (TextUtils.isEmpty(searchStr)) {
                    showErrorToast("请输入搜索内容");
                    return;
                }
                setHistory(searchStr);
                Bundle bundle = new Bundle();
                bundle.putString("search", searchStr);
                startActivity(HomeSearchResult.class, bundle);
                break;
        }
    }

    /**
     * 绑定回车键监听输入法点击事件
     */
    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is handled, and returning false in every case leaves the
            // event to default handling as well.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchStr = editText.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    return false;
                }
                setHistory(searchStr);
                Bundle bundle = new Bundle();
                bundle.putString("search", searchStr);
                startActivity(HomeSearchResult.class, bundle);
            }
            return false;
        }
    };

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isOnLine) {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Only request 1, the hot-term call from initData, is handled; a null or empty list leaves
        // the hot chips unbuilt but still closes the loading dialog.
        if (what == 1) {
            List<String> lists = AppJsonUtil.getArrayList(result, String.class);
            if (lists != null && lists.size() != 0) {
                initHot(lists);
            }
            dismissLoadingContentDialog();
        }
    }
}
