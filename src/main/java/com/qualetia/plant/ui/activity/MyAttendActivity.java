/*
 * Shows a paged list of users fetched with the current user id and offers pull-to-refresh and
 * load-more. initData sets up the toolbar, the refresh frame and the list, then requests the first
 * page. Refresh, load-more and the first load all send the same request under id 1 and differ only
 * in offset. onSuccess uses targetPage to decide whether a reply replaces the list or is appended.
 * Tapping a row opens AuthorActivity for that user.
 */
package com.qualetia.plant.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.MyAttendAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyAttendActivity extends BaseAty {
  @Bind(R.id.rv_data)
  RecyclerView mDataRecyclerview;
  @Bind(R.id.toolbar)
  Toolbar mToolbar;
  @Bind(R.id.ptr_frame)
  PtrFrameLayout mPtrFrame;
  private RecyclerView.LayoutManager mLayoutManager;
  /**
   * Before each request, offset is recomputed as targetPage times pageCount. targetPage counts the
   * non-empty pages received since the last reset.
   */
  private int offset = 0;
  private int targetPage = 0;
  private int pageCount = 10;
  private MyAttendAdapter myAttendAdapter;

  @Override
  public void onNetChanged(boolean netAvailable) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_fans;
  }

  @Override
  public void initData() {
    initToolbar(mToolbar, "我的关注");
    PtrInitHelper.initPtr(this, mPtrFrame);
    initView();

    mPtrFrame.setPtrHandler(new PtrDefaultHandler() {

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting both to zero makes the reply replace the list instead of being appended.
        targetPage = 0;
        offset = 0;
        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyAttent(UserInfoManger.getUserId(), offset, pageCount), 1);
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // This checks the RecyclerView rather than the content view passed in, so a pull starts a
        // refresh only when the list is scrolled to its top.
        return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
      }
    });
    doHttp(RetrofitUtils.createApi(MineApi.class).queryMyAttent(UserInfoManger.getUserId(), offset, pageCount), 1);
  }

  public void initView() {
    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    myAttendAdapter = new MyAttendAdapter(R.layout.item_my_fans, new ArrayList<>());
    mDataRecyclerview.setLayoutManager(mLayoutManager);
    mDataRecyclerview.setAdapter(myAttendAdapter);

    myAttendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        if (mDataRecyclerview != null) {
          // A targetPage of 0 means no page with rows has arrived yet, so there is nothing to
          // continue and loading ends at once.
          if (targetPage == 0) {
            myAttendAdapter.loadMoreEnd();
          } else {
            {
              // Example: after two pages with rows, targetPage is 2, so offset = 2 * 10 = 20 and
              // the next 10 rows are requested.
              offset = targetPage * pageCount + 0;
              doHttp(RetrofitUtils.createApi(MineApi.class).queryMyAttent(UserInfoManger.getUserId(), offset, pageCount), 1);
            }
          }
        }
      }
    }, mDataRecyclerview);


    mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's userId is passed under the key merchantId, which is the key AuthorActivity
        // receives here.
        User user = (User) myAttendAdapter.getItem(position);
        String merchantId = user.getUserId();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        startActivity(AuthorActivity.class, bundle);
      }
    });
  }

  @Override
  public void requestData() {

  }

  @Override
  public void onSuccess(String json, Call<ResponseBody> call, Response<ResponseBody> response, int id) {
    super.onSuccess(json, call, response, id);
    switch (id) {
      case 1:
        mPtrFrame.refreshComplete();
        List<User> plantList = AppJsonUtil.getArrayList(json, User.class);

        // Any non-empty reply advances targetPage, even one shorter than pageCount. The end of the
        // list is detected only when a later request returns nothing.
        if (plantList != null && plantList.size() > 0) {
          if (targetPage == 0) {
            myAttendAdapter.setNewData(plantList);
          } else {
            myAttendAdapter.addDatas(plantList);
          }
          targetPage++;
        } else {
          if (targetPage == 0) {
            // An empty or null first page clears the list and shows the empty view.
            myAttendAdapter.setNewData(plantList);
            setEmptyView(myAttendAdapter, null);
          } else {
            myAttendAdapter.loadMoreEnd();
          }
        }
        // Clears the adapter's loading state so that a later scroll to the end can request the
        // next page.
        if (myAttendAdapter.isLoading()) {
          myAttendAdapter.loadMoreComplete();
        }
        break;
    }
  }
}
