/*
 * Base activity that binds a layout, listens for connectivity changes and sends Retrofit calls
 * through HttpHost, which tracks them and cancels them with the screen. onCreate runs fixed setup
 * and then calls the subclass hooks initData and requestData, and onDestroy undoes that setup. It
 * also owns two progress dialogs, with at most one of each kind shown at a time. Helpers cover
 * toasts, toolbars, starting screens and list empty views.
 */
package com.qualetia.plant.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.AppManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseAty extends AppCompatActivity implements HttpHost {
    /**
     * Holds calls still in flight: HttpHost adds each one on enqueue and removes it when its
     * callback arrives, so onDestroy cancels only unfinished calls.
     */
    private final List<Call<ResponseBody>> mCalls = new ArrayList<>();
    /**
     * mLoadingDialog cannot be dismissed with back, while mContentDialog can. Each field is null
     * whenever its dialog is not shown.
     */
    private ProgressDialog mLoadingDialog, mContentDialog;
    private boolean hasAnimiation = true;
    private final BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing active network counts as disconnected, so subclasses only ever receive a
            // true/false flag.
            NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            onNetChanged(info != null && info.isConnected());
        }
    };

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        // The content view must be set before ButterKnife binds views, and both happen before
        // initData, so the subclass hooks see bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the export flag can be passed explicitly; older versions only have the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(mNetReceiver, filter, RECEIVER_EXPORTED);
        else registerReceiver(mNetReceiver, filter);
        initData();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first means HttpHost skips every callback for these calls, so none reaches
        // the destroyed activity. The dialogs are then dismissed so their windows are not leaked.
        HttpHost.cancelAll(mCalls);
        dismissLoadingDialog();
        dismissLoadingContentDialog();
        unregisterReceiver(mNetReceiver);
        AppManger.getInstance().removeActivity(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /** 网络连接状态变化 */
    public void onNetChanged(boolean isConnected) {
    }

    public void btnClick(View view) {
    }

    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void doHttp(Call<ResponseBody> call, int what) {
        HttpHost.enqueue(this, mCalls, call, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
    }

    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    /**
     * Applies the slide transition after startActivity only when hasAnimiation is true. The
     * ForResult variant below never animates.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
        if (hasAnimiation) overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 提交中的加载框，msg为空时显示"加载中..." */
    public void showLoadingDialog(String msg) {
        dismissLoadingDialog();
        // Any previous loading dialog is dismissed first so dialogs never stack. Nothing is shown
        // once the activity is finishing.
        if (!isFinishing()) mLoadingDialog = ProgressDialog.show(this, null, msg == null ? "加载中..." : msg, true, false);
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        mLoadingDialog = null;
    }

    /** 页面内容加载框 */
    public void showLoadingContentDialog() {
        dismissLoadingContentDialog();
        // Unlike the loading dialog, this one is cancelable, so back dismisses it without
        // cancelling the request.
        if (!isFinishing()) mContentDialog = ProgressDialog.show(this, null, "加载中...", true, true);
    }

    @Override
    public void dismissLoadingContentDialog() {
        if (mContentDialog != null && mContentDialog.isShowing()) mContentDialog.dismiss();
        mContentDialog = null;
    }

    /** 列表无数据时显示msg（为空时"暂无数据"） */
    public void setEmptyView(BaseQuickAdapter adapter, String msg) {
        adapter.setEmptyView(emptyView(this, msg));
    }

    /**
     * Package-private so BaseFgt can reuse it. The 120 of vertical padding is in raw pixels, not
     * dp.
     */
    static TextView emptyView(Context context, String msg) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 120, 0, 120);
        tv.setText(msg == null ? "暂无数据" : msg);
        return tv;
    }
}
