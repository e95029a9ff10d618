/*
 * Lists the Evil entries found for a recognised plant and opens a detail page when an entry is
 * tapped. When the fragment becomes visible, it searches DoctorApi by the plant's name. onSuccess
 * parses the reply into Evil items and rebuilds the list through initView, which sets the layout
 * manager, adapter and click listener before passing the data to refreshView. The hosting
 * DiscernActivity can swap the plant through listenerDiseaRefresh, and the change applies at the
 * next search.
 */
package com.qualetia.plant.ui.activity.discern;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Discern;
import com.qualetia.plant.domain.Evil;
import com.qualetia.plant.http.DoctorApi;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.activity.doctor.DoctorDetailActivity;
import com.qualetia.plant.ui.appAdapter.doctor.EvilAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DiseaseFgt extends BaseFgt implements ListenerDisease {

    @Bind(R.id.data)
    RecyclerView mMerchantRecyclerview;

    /**
     * Current plant. It is set from the arguments in initData or pushed by the host, and it is
     * read when searching.
     */
    private Discern discern;
    private RecyclerView.LayoutManager mLayoutManager;

    private EvilAdapter evilAdapter;
    private final String KEY = "key";
    private List<Evil> evilList = new ArrayList<>();
    /**
     * Kept so the previous listener can be removed before a new one is added. Without that,
     * repeated initView calls would stack listeners, and one tap would open several detail pages.
     */
    private OnItemClickListener mItemClickListener;


    @Override
    public int getLayoutId() {
        return R.layout.fgt_near;
    }

    @Override
    public void initData() {
        // Requires arguments from newInstance. This only stores the plant; the search waits until
        // the fragment is shown.
        discern = (Discern) getArguments().getSerializable(KEY);

    }

    public void initView(List<Evil> evilList) {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // A new adapter is built after every successful search, so the list is rebuilt rather than
        // updated in place.
        evilAdapter = new EvilAdapter(R.layout.item_evil, evilList);


        mMerchantRecyclerview.setLayoutManager(mLayoutManager);
        //加入adapter
        mMerchantRecyclerview.setAdapter(evilAdapter);
        if (mItemClickListener != null) {
            mMerchantRecyclerview.removeOnItemTouchListener(mItemClickListener);
        }
        mItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes under "evil"; putSerializable accepts it only because Evil
                // is Serializable.
                Evil evil = (Evil) evilAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("evil", evil);
                startActivity(DoctorDetailActivity.class, bundle);

            }

        };
        mMerchantRecyclerview.addOnItemTouchListener(mItemClickListener);
        // refreshView runs after the adapter exists, so its null check passes here.
        refreshView(evilList);
    }

    public void refreshView(List<Evil> content) {
        // Before the first reply there is no adapter, and the call does nothing.
        if (evilAdapter != null) {
            if (content == null || content.size() == 0) {
                evilAdapter.setNewData(content);
                // Empty or null data is still passed to setNewData so that old rows are cleared,
                // and then the empty view is set.
                setEmptyView(evilAdapter, null);

            } else {
                evilAdapter.setNewData(content);
            }
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        if (discern != null) {
            // Searches by the plant's name, with an empty string, 0 and 100 as the other
            // arguments, as request 1; onSuccess handles only request 1.
            doHttp(RetrofitUtils.createApi(DoctorApi.class).search(discern.getName(), "", 0, 100), 1);
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            evilList = AppJsonUtil.getArrayList(result, Evil.class);
            initView(evilList);

        }
    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (discern != null) {
            // Same request as in onUserVisible, so the list is fetched whichever of the two
            // visibility callbacks runs.
            doHttp(RetrofitUtils.createApi(DoctorApi.class).search(discern.getName(), "", 0, 100), 1);
        }

    }


    public DiseaseFgt newInstance(Discern content) {
        DiseaseFgt fragment = new DiseaseFgt();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, content);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DiscernActivity; otherwise this cast throws a ClassCastException.
        DiscernActivity mainActivity = (DiscernActivity) activity;
        mainActivity.setListenerDisease(this);
    }

    @Override
    public void listenerDiseaRefresh(int pos, Discern content) {
        // Only stores the new plant; the list is not fetched again until a visibility callback
        // runs.
        this.discern = content;
    }


}
