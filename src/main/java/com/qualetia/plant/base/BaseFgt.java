/*
 * Fragment counterpart of BaseAty. It inflates and binds the layout, runs initData and requestData
 * once the view exists, and tracks Retrofit calls through HttpHost so they are cancelled with the
 * view. It also works out visibility from the resume state, the ViewPager hint and hide/show, and
 * turns each change into a first-visible, visible-again or invisible hook. Dialogs and toasts use
 * the host activity and are skipped while the fragment has none.
 */
package com.qualetia.plant.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.util.screenUtil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseFgt extends Fragment implements HttpHost {
    /**
     * Tied to the view lifecycle: the list is emptied in onDestroyView, not onDestroy.
     */
    private final List<Call<ResponseBody>> mCalls = new ArrayList<>();
    private ProgressDialog mLoadingDialog, mContentDialog;
    /**
     * isVisible holds the last computed state, so hooks fire only on a change. isFirstVisible
     * stays true until onFirstUserVisible has run once.
     */
    private boolean isVisible, isFirstVisible = true;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        requestData();
    }

    @Override
    public void onDestroyView() {
        // Calls are cancelled before the views are unbound, so no callback touches an unbound
        // view; HttpHost delivers nothing for cancelled calls.
        HttpHost.cancelAll(mCalls);
        dismissLoadingDialog();
        dismissLoadingContentDialog();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    /** 可见 = 已resume、ViewPager当前页、未hide */
    private void checkVisible() {
        // Example: a resumed ViewPager page that is not current has its hint false, so visible is
        // false. When it becomes current, the first time runs onFirstUserVisible and later times
        // run onUserVisible. A pause then triggers onUserInvisible.
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        // Four lifecycle callbacks call this, so a repeated call with an unchanged state must do
        // nothing.
        if (visible == isVisible) return;
        isVisible = visible;
        if (!visible) {
            onUserInvisible();
        } else if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /** 第一次对用户可见 */
    public void onFirstUserVisible() {
    }

    /** 再次对用户可见 */
    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void btnClick(View view) {
    }

    public void fullScreen(FragmentActivity activity, boolean isFull) {
        if (isFull) StatusBarUtil.immersive(activity);
        else activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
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

    /**
     * Uses the host activity as the context. Unlike BaseAty, no transition animation is applied.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        // A response can arrive after the fragment is detached, and the null check skips the toast
        // in that case.
        if (getActivity() != null) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    public void showLoadingDialog(String msg) {
        dismissLoadingDialog();
        // Shown only while attached. As in BaseAty, this loading dialog is not cancelable, while
        // the content dialog below is.
        if (getActivity() != null) mLoadingDialog = ProgressDialog.show(getActivity(), null, msg == null ? "加载中..." : msg, true, false);
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        mLoadingDialog = null;
    }

    public void showLoadingContentDialog() {
        dismissLoadingContentDialog();
        if (getActivity() != null) mContentDialog = ProgressDialog.show(getActivity(), null, "加载中...", true, true);
    }

    @Override
    public void dismissLoadingContentDialog() {
        if (mContentDialog != null && mContentDialog.isShowing()) mContentDialog.dismiss();
        mContentDialog = null;
    }

    public void setEmptyView(BaseQuickAdapter adapter, String msg) {
        adapter.setEmptyView(BaseAty.emptyView(getActivity(), msg));
    }
}
