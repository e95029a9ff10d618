/*
 * Fills one plant's detail panel from a Discern result passed in the fragment arguments. initData
 * reads that result and calls refreshView, which picks one of three displays: the PlantDO record,
 * the getFamilyPlantInfoVo record with different labels, or a fallback panel showing only the
 * baike_info description. On attach the fragment registers itself with the hosting
 * DiscernActivity, which can later push another result through listenerRefresh.
 */
package com.qualetia.plant.ui.activity.discern;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Discern;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.appAdapter.PicAdapter;

public class ContentFgt extends BaseFgt implements ListenerDynamic {
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.tv_otherName)
    TextView tvOtherName;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.data)
    LinearLayout lydata;
    @Bind(R.id.no_data)
    LinearLayout lynodata;
    @Bind(R.id.tv_no_des)
    TextView nodata;
    @Bind(R.id.rv_data)
    RecyclerView rvData;
    PicAdapter picAdapter;
    private Discern discern;
    /**
     * Argument key shared by newInstance and initData; both must use the same string.
     */
    private final String KEY = "key";

    @Override
    public int getLayoutId() {
        return R.layout.fgt_content;
    }

    @Override
    public void initData() {
        // Requires arguments set through newInstance. A fragment created any other way has none,
        // so getArguments returns null here.
        discern = (Discern) getArguments().getSerializable(KEY);
        refreshView(discern);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }


    @Override
    public void requestData() {

    }

    /**
     * Builds and returns a fresh fragment with the result stored under KEY; the fragment it is
     * called on is not changed.
     */
    public ContentFgt newInstance(Discern content) {
        ContentFgt fragment = new ContentFgt();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, content);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void refreshView(Discern content) {

        // Both panels are reset first, so each refresh starts with the details panel visible, and
        // only the fallback branch hides it.
        lydata.setVisibility(View.VISIBLE);
        lynodata.setVisibility(View.GONE);
        // With a PlantDO, the plant fields are shown. Without one but with a non-null
        // getFamilyGoods, the getFamilyPlantInfoVo fields are shown. In every other case,
        // including a null content, the fallback panel is shown.
        if (content == null || content.getPlantDO() == null) {
            if (content != null && content.getFamilyGoods() != null) {
                tv1.setText("植物名称");
                tv2.setText("植物科属");
                tv3.setText("适养空间");
                tv4.setText("养护小知识");
                // tvType is cleared so text left from an earlier refresh does not remain in this
                // display.
                tvType.setText("");
                tvOtherName.setText(content.getFamilyPlantInfoVo().getSpace());
                tvPlant.setText(content.getFamilyPlantInfoVo().getName());
                tvDescription.setText(content.getFamilyPlantInfoVo().getMaintenance());


            } else {
                lydata.setVisibility(View.GONE);
                lynodata.setVisibility(View.VISIBLE);
                // The text is replaced only when a description exists; otherwise nodata keeps
                // whatever it showed before.
                if (content != null && !TextUtils.isEmpty(content.getBaike_info().getDescription())) {
                    nodata.setText(content.getBaike_info().getDescription());

                }
            }


        } else {
            // The labels are set again on every path, because listenerRefresh can switch the same
            // fragment between result kinds.
            tv1.setText("植物名称");
            tv2.setText("植物科属");
            tv3.setText("植物别名");
            tv4.setText("植物简介");
            tvPlant.setText(content.getPlantDO().getPlantName());
            tvType.setText(content.getPlantDO().getDiscName());
            tvDescription.setText(content.getPlantDO().getDescription());
            tvOtherName.setText(content.getPlantDO().getOtherName());


        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DiscernActivity; any other activity makes this cast throw a
        // ClassCastException.
        DiscernActivity mainActivity = (DiscernActivity) activity;
        mainActivity.setLinstenr_dynamic(this);
    }

    @Override
    public void listenerRefresh(int pos, Discern content) {
        // Stores the pushed result and redraws at once; pos is not used.
        this.discern = content;
        refreshView(content);
    }

}
