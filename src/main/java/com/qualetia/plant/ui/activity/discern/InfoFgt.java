/*
 * Shows the Infomation entries of the currently selected recognition result and opens a detail
 * page for entries without a video. The fragment's argument is the whole result list. Each time
 * the fragment becomes visible, initView rebuilds the adapter and click listener, and refreshView
 * fills the list from the entry at DiscernActivity.pos. listenerInfoRefresh does nothing, so the
 * list changes only at the next visibility.
 */
package com.qualetia.plant.ui.activity.discern;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Discern;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFgt extends BaseFgt implements ListenerInfo {
    @Bind(R.id.info_data)
    RecyclerView mInfoRecyclerview;

    private InfoAdapter discernInfoAdapter;
    private WrapContentLinearLayoutManager mLayoutManager;
    private OnItemClickListener mItemClickListener;

    private List<Discern> discern;
    /**
     * Backing list of the adapter; on refresh it is replaced by the selected result's own list.
     */
    private List<Infomation> list = new ArrayList<>();
    private final String KEY = "key";
    private final String NAME = "name";


    @Override
    public int getLayoutId() {
        return R.layout.fgt_infomation;
    }

    @Override
    public void initData() {
        // Unchecked cast; the arguments must come from newInstance and hold a List of Discern.
        discern = (List<Discern>) getArguments().getSerializable(KEY);


    }

    @Override
    public void requestData() {

    }



    public InfoFgt newInstance(List<Discern> content) {
        InfoFgt fragment = new InfoFgt();
        Bundle bundle = new Bundle();
        // The cast requires the passed list to implement Serializable, as ArrayList does.
        bundle.putSerializable(KEY, (Serializable) content);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initView() {
        // A new empty list and adapter are made on every call, so rows from an earlier result are
        // not kept.
        this.list = new ArrayList<>();
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());

        discernInfoAdapter = new InfoAdapter(R.layout.item_home, list);
        mInfoRecyclerview.setLayoutManager(mLayoutManager);
        //加入adapter
        mInfoRecyclerview.setAdapter(discernInfoAdapter);
        // Removing the old listener first stops one tap from opening the detail page once for each
        // earlier initView call.
        if (mItemClickListener != null) {
            mInfoRecyclerview.removeOnItemTouchListener(mItemClickListener);
        }
        mItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                String id = ((Infomation) discernInfoAdapter.getItem(position)).getInformationId();
                // only entries without a video open the detail page
                if (TextUtils.isEmpty(((Infomation) discernInfoAdapter.getItem(position)).getVideoUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", id);
                    startActivity(InfoDetailActivity.class, bundle);
                }
            }
        };
        mInfoRecyclerview.addOnItemTouchListener(mItemClickListener);
        // DiscernActivity.pos must be a valid index into the result list, or get throws an
        // IndexOutOfBoundsException.
        refreshView(discern.get(DiscernActivity.pos));
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // discern is null when the arguments held no list, and then nothing is built.
        if (discern != null) {
            initView();
        }


    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (discern != null) {
            initView();
        }

    }


    public void refreshView(Discern content) {
        if (discernInfoAdapter != null) {
            // content must be non-null. A null or empty information list shows the adapter's empty
            // view and leaves the new empty list in place.
            if (content.getInformationList() == null || content.getInformationList().size() == 0) {
                setEmptyView(discernInfoAdapter, null);

            } else {
                // list now refers to the result's own list, which the adapter then holds.
                list = content.getInformationList();
                discernInfoAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void listenerInfoRefresh(int pos, Discern content) {

    }
}
