/*
 * Lists MealInfo rows with a cover image, title, content and a checkbox. Select holds the one
 * position shown as checked. The adapter never changes Select on a tap; a checkbox tap calls the
 * Check callback, and the callback owner calls setSelect and rebinds the rows. Tapping the image
 * opens CountryDetailActivity with the item under the key "meal".
 */
package com.qualetia.plant.ui.appAdapter.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.MealInfo;
import com.qualetia.plant.ui.activity.gallery.CountryDetailActivity;

import java.text.ParseException;
import java.util.List;

public class MealAdapter extends BaseQuickAdapter<MealInfo, BaseViewHolder> {
    public MealAdapter(int layoutResId, List<MealInfo> data) {
        super(layoutResId, data);
    }
    /**
     * Called directly from the checkbox listener, so it must be set before any checkbox is tapped.
     */
    public  Check check;

    public Check getCheck() {
        return check;
    }

    public void setCheck(Check check) {
        this.check = check;
    }




    public int getSelect() {
        return Select;
    }

    public void setSelect(int select) {
        Select = select;
    }

    /**
     * With -1 no row is checked, since row positions start at 0.
     */
    private int Select = -1;

    @Override
    protected void convert(BaseViewHolder helper, final MealInfo item, final int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic());
        helper.setTextViewText(R.id.tv_title, item.getTitle());
        helper.setTextViewText(R.id.tv_remark, item.getContent());
        // Both states are set so a reused row does not keep the previous check. With Select at 2,
        // only row 2 shows checked.
        if (Select==position){
            ((CheckBox) helper.getView(R.id.check)).setChecked(true);
        }else{
            ((CheckBox) helper.getView(R.id.check)).setChecked(false);
        }
        // The CheckBox flips its own look on the tap, but the next bind resets it to match Select.
        helper.getView(R.id.check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                check.check(item,position);

            }
        });
        helper.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("meal",item);
                ((BaseAty)mContext).startActivity(CountryDetailActivity.class,bundle);

            }
        });
    }



    public interface Check {
        void check(MealInfo item, int position);
    }
}
