/*
 * Shows the pictures of a MealInfo passed in the intent as a horizontal gallery, and when a
 * gallery item is tapped, that picture is loaded into the large image view. initData reads the
 * meal first and then setGal binds its picture list, so the click listener indexes the same list
 * the adapter shows.
 */
package com.qualetia.plant.ui.activity.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.MealInfo;
import com.qualetia.plant.domain.MealPic;
import com.qualetia.plant.ui.appAdapter.gallery.ImgsAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CountryDetailActivity extends BaseAty {


    @Bind(R.id.Gal)
    Gallery Gal;
    @Bind(R.id.Iv)
    ImageView Iv;
    private List<MealPic> mealPics = new ArrayList<>();
    private String courtyardInfoId = "";
    private ImgsAdapter adapter;
    private MealInfo mealInfo = new MealInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_detail;
    }


    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {
    }

    @Override
    public void initData() {
        // The intent must carry a Serializable MealInfo under "meal"; with no extras, getExtras()
        // returns null and this line throws.
        mealInfo = (MealInfo) getIntent().getExtras().getSerializable("meal");
        setGal();


    }

    private void setGal() {
        // The same list object the adapter gets, so a clicked position i maps to the picture shown
        // at i.
        mealPics = mealInfo.getContentPicList();
        adapter = new ImgsAdapter(this, mealInfo.getContentPicList());
        Gal.setAdapter(adapter);
        Gal.setOnItemClickListener(myOnitemListener);
    }

    private AdapterView.OnItemClickListener myOnitemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Loads the tapped picture's url into Iv, with place_holder shown while loading and on
            // error.
            Picasso.with(CountryDetailActivity.this).load(mealPics.get(i).getUrl()).placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(Iv);

        }
    };


}
