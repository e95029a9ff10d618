/*
 * Shows a home screen with a rotating recommendation image, a grid of top plants and a vertical
 * list of plants. Tapping a plant in either opens PlantActivity with that plant's id. initData
 * starts two requests tagged 1 and 2, builds the empty adapters and starts a timer, and onSuccess
 * fills the grid or the list according to the tag. The timer posts tagged messages to handler,
 * which steps the image through the images array. onDestroy cancels the timer.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.FamilyPlant;
import com.qualetia.plant.http.FamilyApi;
import com.qualetia.plant.ui.activity.house.StepActivity;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.appAdapter.FamilyAdapter;
import com.qualetia.plant.ui.appAdapter.FamilyHotAdapter;
import com.qualetia.plant.ui.appAdapter.FamilyPlantAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HouseFragment extends BaseFgt {
    @Bind(R.id.grid)
    CustomGridView hotGrid;
    @Bind(R.id.img_recommend)
    ImageView imgRecommend;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.scro)
    NestedScrollView scrollView;
    /**
     * Holds the last result of request 1. The grid click handler indexes into this list by
     * position, so it has to be the same list that was given to familyHotAdapter.
     */
    private List<FamilyPlant> familyhotPlants;
    private FamilyAdapter familyAdapter;
    private FamilyHotAdapter familyHotAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<FamilyPlant> familyPlants;
    private FamilyPlantAdapter familyPlantAdapter;
    /**
     * Counts tag-3 responses that brought at least one item.
     */
    private int page = 0;
    private int pageSize = 10;
    private Timer timer;

    /**
     * Seventeen recommendation images, shown in order by handler.
     */
    private int[] images = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4, R.mipmap.img5, R.mipmap.img6,
            R.mipmap.img7, R.mipmap.img8, R.mipmap.img9, R.mipmap.img10, R.mipmap.img11, R.mipmap.img12, R.mipmap.img13,
            R.mipmap.img14, R.mipmap.img15, R.mipmap.img16, R.mipmap.img17};
    /**
     * Message tag: handleMessage reacts only to messages whose what equals SIGN.
     */
    private int SIGN = 17;
    /**
     * Index of the next image to show, kept within 0..images.length-1 by handler.
     */
    private int num = 0;
    // 循环切换推荐图片
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SIGN) {
                // If imgRecommend is not bound, the tick skips the update and num is left
                // unchanged.
                if (images != null && imgRecommend != null) {
                    imgRecommend.setImageResource(images[num++]);
                }
                // Wraps after the last image: with num at 16, img17 is shown, num becomes 17 and
                // is reset to 0, so the next tick shows img1.
                if (num >= images.length) {
                    num = 0;
                }
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public void initData() {
        // The dialog is dismissed only in the tag-2 branch of onSuccess.
        showLoadingContentDialog();

        // Both requests share one result callback, and the trailing number is the tag that
        // onSuccess switches on.
        doHttp(RetrofitUtils.createApi(FamilyApi.class).familyPlantTop(""), 1);
        doHttp(RetrofitUtils.createApi(FamilyApi.class).familyPlant("", ""), 2);
        // initView creates the adapters that onSuccess later fills.
        initView();
        timer = new Timer();

        // The first tick comes after 1000 ms and then one every 500 ms. run executes on the
        // Timer's own thread, so it only posts a message instead of touching views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = SIGN;
                handler.sendMessage(msg);
            }
        }, 1000, 500);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. timer is null only if initData never ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initView() {
        // Both adapters start with empty lists and are filled by onSuccess.
        familyHotAdapter = new FamilyHotAdapter(getActivity(), new ArrayList<>(), R.layout.item_family_hot_plant);
        hotGrid.setNestedScrollingEnabled(false);
        hotGrid.setAdapter(familyHotAdapter);
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("plantId", familyhotPlants.get(position).getId());
                startActivity(PlantActivity.class, bundle);
            }
        });


        familyPlantAdapter = new FamilyPlantAdapter(R.layout.item_family_plant, new ArrayList<>());
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setNestedScrollingEnabled(false);
        mDataRecyclerview.setAdapter(familyPlantAdapter);
        // The touch listener maps a tap to an adapter position. The id comes from the adapter's
        // own item, so it matches whatever setNewData last set.
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("plantId", familyPlantAdapter.getItem(position).getId());
                startActivity(PlantActivity.class, bundle);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollViewHeight = v.getChildAt(0).getMeasuredHeight();//获得内容的高度
                int viewHeight = v.getMeasuredHeight();//获得scrollView的高度
            }
        });
    }

    @Override
    @OnClick({R.id.tv_recommend})
    public void btnClick(View view) {
        super.btnClick(view);
        // Only tv_recommend is bound to this method, so the switch has a single case. StepActivity
        // opens with no extras.
        switch (view.getId()) {
            case R.id.tv_recommend:
                startActivity(StepActivity.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // what is the tag passed to doHttp. In every branch the adapter keeps its previous items
        // when parsing yields null or an empty list.
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                familyhotPlants = AppJsonUtil.getArrayList(result, FamilyPlant.class);
                if (familyhotPlants != null && familyhotPlants.size() != 0) {
                    familyHotAdapter.setDatas(familyhotPlants);
                }
                break;
            case 2:
                familyPlants = AppJsonUtil.getArrayList(result, FamilyPlant.class);
                if (familyPlants != null && familyPlants.size() != 0) {
                    familyPlantAdapter.setNewData(familyPlants);
                }
                // This runs even when the list is empty, so the dialog from initData closes once
                // tag 2 succeeds.
                dismissLoadingContentDialog();
                break;
            // Tag 3 appends a further page and counts it in page.
            case 3:
                familyPlants = AppJsonUtil.getArrayList(result, FamilyPlant.class);
                if (familyPlants != null && familyPlants.size() != 0) {
                    familyPlantAdapter.addDatas(familyPlants);
                    page++;
                }
                break;
        }
    }
}
