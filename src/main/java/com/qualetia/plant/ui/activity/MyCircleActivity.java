/*
 * Shows the current user's circle posts as a paged list with pull-to-refresh and load-more.
 * initData shows a loading dialog, builds the views and sends the first request. Every list
 * request uses id 1 and returns through onSuccess, which replaces or appends rows depending on
 * targetPage and then hides the dialog. Grid images inside posts are loaded with Picasso through a
 * loader registered on NineGridView. A reply with id 2 reports a deletion and restarts paging from
 * the first page.
 */
package com.qualetia.plant.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.circle.MyCircleAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyCircleActivity extends BaseAty {

  private MyCircleAdapter mAdapter;
  @Bind(R.id.ptr_frame)
  PtrFrameLayout mPtrFrame;
  @Bind(R.id.rv_data)
  RecyclerView mDataRecyclerview;
  private int offset = 0;
  private int targetPage = 0;
  private int pageCount = 10;
  @Bind(R.id.toolbar)
  Toolbar mToolbar;
  /**
   * Starts as the empty list handed to the adapter. onSuccess replaces this reference with each
   * parsed page, which reaches the adapter only through setNewData or addDatas.
   */
  private List<PlantBBS> bbsList = new ArrayList<>();

  @Override
  public void onNetChanged(boolean netAvailable) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_circle;
  }

  private void initViews() {
    initToolbar(mToolbar, "我的苗圈");
    PtrInitHelper.initPtr(this, mPtrFrame);
    // The loader is set on the NineGridView class itself, not on a single view.
    NineGridView.setImageLoader(new PicassoImageLoader());
    mDataRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new MyCircleAdapter(R.layout.item_circle_my, bbsList);
    mDataRecyclerview.setAdapter(mAdapter);

    mPtrFrame.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the content view passed in cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        targetPage = 0;
        offset = 0;
        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, ""), 1);
      }
    });
    //加载更多监听
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        if (mDataRecyclerview != null) {
          // A targetPage of 0 means no page with rows has arrived yet, so load-more ends instead
          // of sending a request.
          if (targetPage == 0) {
            mAdapter.loadMoreEnd();
          } else {
            {
              // Example: with three pages loaded, targetPage is 3, which gives offset 30 for the
              // next ten posts.
              offset = targetPage * pageCount + 0;
              doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, ""), 1);
            }
          }
        }
      }
    }, mDataRecyclerview);
  }


  private class PicassoImageLoader implements NineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
      // fit() scales the image to the ImageView's measured bounds. The same placeholder drawable
      // shows while loading and after a failure.
      Picasso.with(context).load(url)
        .fit()
        .placeholder(R.drawable.place_holder)
        .error(R.drawable.place_holder)
        .into(imageView);
    }

    // 提供给不可见图片使用的缓存功能，如果没有就直接return null, 不需要缓存功能就能简化这部分代码
    @Override
    public Bitmap getCacheImage(String url) {
      return null;
    }
  }

  @Override
  public void initData() {
    // The dialog shown here is dismissed only in the id 1 branch of onSuccess.
    showLoadingContentDialog();
    initViews();
    doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, ""), 1);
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
        bbsList = AppJsonUtil.getArrayList(json, PlantBBS.class);
        if (bbsList != null && bbsList.size() != 0) {
          if (targetPage == 0) {
            mAdapter.setNewData(bbsList);
          } else {
            mAdapter.addDatas(bbsList);
          }
          // Any reply with rows moves on to the next page. Only an empty reply on a later page
          // ends load-more.
          targetPage++;
        } else {
          if (targetPage == 0) {
            mAdapter.setNewData(bbsList);
            setEmptyView(mAdapter, null);
          } else {
            mAdapter.loadMoreEnd();
          }
        }
        if (mAdapter.isLoading()) {
          mAdapter.loadMoreComplete();
        }
        dismissLoadingContentDialog();

        break;
      case 2:  // 删除
        showToast("删除成功");
        // Paging is reset so that the refetched first page replaces the whole list and no longer
        // shows the deleted post.
        targetPage = 0;
        offset = 0;
        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, ""), 1);

        break;

    }
  }
}
