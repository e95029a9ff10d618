/*
 * Shows plants in a pinyin-sorted list with a wave side bar for jumping to a letter. initData
 * starts request 1 (the plant list) and request 2 (recommended plants), and response 1 then starts
 * request 3 (classifications). showList runs once both 2 and 3 have arrived, in whichever order
 * they arrive. It adds two marker entries, sorts the list with PinyinComparator, attaches a
 * TextAdapter and a title decoration, and connects the side bar so that tapping a letter scrolls
 * to the first matching entry.
 */
package com.qualetia.plant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Classly;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.http.ClasslyApi;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.appAdapter.TextAdapter;
import com.qualetia.plant.ui.classly.PinyinComparator;
import com.qualetia.plant.ui.classly.TitleItemDecoration;
import com.qualetia.plant.util.AppJsonUtil;
import com.xp.wavesidebar.CustomWaveBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class EngineeringFragment extends BaseFgt {

    private static final String TAG = "ClasslyActivity";

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.sideBar)
    CustomWaveBar mSideBar;
    @Bind(R.id.dialog) TextView letterTextView;
    /**
     * Split on commas this gives 28 side-bar entries: "热", "选" and A to Z.
     */
    private final String DEFAULT_INDEX_ITEMS = "热,选,A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z";
    private LinearLayoutManager manager;
    private TitleItemDecoration mDecoration;

    private PinyinComparator mComparator;
    private List<Plant> mDateList;
    private List<Classly> mClasslyList;
    TextAdapter mAdapter;

    @Bind(R.id.drawer_content)
    LinearLayout drawer_content    ;

    private List<Plant> recommendList;
    public int pos = -1 ;

    @Override
    public void initData() {
        showLoadingContentDialog();

        // Requests 1 and 2 run together, and onSuccess tells their responses apart by the what
        // code passed here.
        doHttp(RetrofitUtils.createApi(ClasslyApi.class).querySpellClassify("mm"), 1);
        
        doHttp(RetrofitUtils.createApi(ClasslyApi.class).queryRecommendPlant("mm"), 2);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_engineering;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                    // Request 3 is only started once this list is stored, so mDateList is always
                    // set before showList can run.
                    mDateList = AppJsonUtil.getArrayList(result, Plant.class);
                    //查询植物分类
                    doHttp(RetrofitUtils.createApi(ClasslyApi.class).queryPlantClassify("mm"),3);
                break;

            case 2:
                recommendList = AppJsonUtil.getArrayList(result, Plant.class);
                // Whichever of responses 2 and 3 comes last calls showList. The null check keeps
                // the list from being built while one of them is still missing.
                if (mClasslyList != null) {
                    showList();
                }
                break;

            case 3:
                mClasslyList = AppJsonUtil.getArrayList(result, Classly.class);
                if (recommendList != null) {
                    showList();
                }
                break;

            case 4:
                AppJsonUtil.getArrayList(result, Plant.class);
                break;

        }

    }

    private void showList() {
        List<Plant> plants = new ArrayList<>();
        // The markers are appended before the plants, but the sort in initViews moves them to the
        // front regardless of where they were added.
        plants = addText(plants);
        plants.addAll(mDateList);
        initViews(plants);
        // The loading dialog opened in initData is only dismissed here, so it stays on screen
        // until both lists have arrived.
        dismissLoadingContentDialog();
    }

    private List<Plant> addText(List<Plant> list) {
        list.add(new Plant("推"));
        list.add(new Plant("选"));
        return list;
    }

    private void initViews(final List<Plant> plantList) {
        mComparator = new PinyinComparator();
        // Sorts plantList in place, so the click listener, the decoration and the side-bar search
        // all read the same order the adapter was given.
        Collections.sort(plantList, mComparator);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TextAdapter(getActivity(),plantList,recommendList,mClasslyList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // After sorting, the "推" and "选" markers sit at indices 0 and 1, so clicks on them
                // open nothing. Any other row opens PlantActivity with its plantId.
                if (position != 0 && position != 1){
                    String plantId = plantList.get(position).getPlantId();
                    plantList.get(position).getCoverPic();
                    plantList.get(position).getPlantName();

                    Bundle bundle = new Bundle();
                    bundle.putString("plantId",plantId);
                    startActivity(PlantActivity.class,bundle);
                }
            }
        });

        mDecoration = new TitleItemDecoration(getActivity(), plantList);
        mRecyclerView.addItemDecoration(mDecoration);

        // Each call adds letters, listeners and a decoration again, so it depends on showList
        // running only once.
        mSideBar.setLetters(Arrays.asList(DEFAULT_INDEX_ITEMS.split(",")));
        mSideBar.setTextView(letterTextView);

        mSideBar.setTextColor(getResources().getColor(R.color.font_gray));
        mSideBar.setOnSelectIndexItemListener(new CustomWaveBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the first entry by exact, case-sensitive match. With pinyins [推, 选, A, A,
                // B], tapping "B" scrolls index 4 to the top of the screen, and a letter that
                // matches no entry leaves the scroll where it is.
                for (int i = 0; i <= plantList.size() - 1; i++) {
                    String plantPinyin = plantList.get(i).getPinyin();
                    if (plantPinyin.equals(index)) {
                        //参数2，表示跳转位置距离屏幕顶部的距离大小
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * 收集不重复的大写拼音索引
     */
    public List<String> compareList(List<Plant> plantClasslyList) {
        // Keeps the order in which values first appear and compares them after upper-casing, so
        // pinyins [a, B, A] give [A, B]. Each pinyin must be non-null.
        List<String> list = new ArrayList<>();
        for (Plant plantClassly : plantClasslyList) {
            if (!list.contains(plantClassly.getPinyin().toUpperCase())) {
                list.add(plantClassly.getPinyin().toUpperCase());
                if (plantClassly.getPinyin().toUpperCase().equals("推")||plantClassly.getPinyin().toUpperCase().equals("选")){

                }
            }
        }
        return list;
    }

}
