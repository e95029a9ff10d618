/*
 * Shows an editable list of specification rows for one category and returns the filled-in list to
 * the caller. initData either parses a JSON list from the "specification" extra or requests the
 * category's list from the server with request code 1; both paths end in initParams, which adds
 * one row per entry to lyParams. Rows whose isSelect is "0" get two text fields stored as
 * "first-second", and other rows open a picker of allowed values. Watchers and picker callbacks
 * write into categorySpecificationList by row index, and the sure button returns that list as
 * JSON.
 */
package com.qualetia.plant.ui.activity.market;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.SpecificationValues;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.view.pickerView.MyOptionsPickerView;
import com.qualetia.plant.ui.view.pickerView.listener.OnDismissListener;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SpecificationAddActivity extends BaseAty {
    @Bind(R.id.ly_params)
    LinearLayout lyParams;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Shared model for every row; listeners find entries by position, so the list must not be
     * replaced or reordered after initParams.
     */
    private List<CategorySpecification> categorySpecificationList = new ArrayList<>();
    private String categoryId = "";
    private String specification = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_specification_add;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择规格");
        // Both extras come from getExtras(), so the starting intent must carry a bundle; an empty
        // or missing specification selects the network request, anything else is parsed locally.
        categoryId = this.getIntent().getExtras().getString("categoryId");
        specification = this.getIntent().getExtras().getString("specification");
        if (TextUtils.isEmpty(specification)) {
            doHttp(RetrofitUtils.createApi(PlantApi.class).categorySpecification(categoryId), 1);
        } else {
            ToBean(specification);
        }
    }

    /**
     * Parses a JSON array into the shared list and builds the rows from it; an empty string leaves
     * the screen with no rows.
     */
    public void ToBean(String specification) {
        if (TextUtils.isEmpty(specification)) {
            return;
        }
        categorySpecificationList = AppJsonUtil.getMyArrayList(specification, CategorySpecification.class);
        initParams(categorySpecificationList);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    /**
     * Turns a stored input value back into its two fields: element 0 fills the first field and
     * element 1 the second.
     */
    public String[] getCover(String cover) {
        // keep empty parts so "a-" and "-" still yield two entries
        return cover.split("-", -1);
    }

    /**
     * Each row's view tag is its index i, read back later with Integer.valueOf(tag.toString()) to
     * find the entry. Rows are appended to lyParams; nothing removes earlier rows first.
     */
    public void initParams(final List<CategorySpecification> mCategorySpecificationList) {
        if (mCategorySpecificationList == null || mCategorySpecificationList.size() == 0) {
            return;
        }
        for (int i = 0; i < mCategorySpecificationList.size(); i++) {
            View view;
            // isSelect "0" selects the two-field input layout; any other value gets the picker
            // layout.
            if (mCategorySpecificationList.get(i).getIsSelect().equals("0")) {//输入框
                view = LayoutInflater.from(this).inflate(R.layout.view_spe_et, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_sp_name);
                EditText edtBefore = (EditText) view.findViewById(R.id.edt_1);
                EditText edtAfter = (EditText) view.findViewById(R.id.edt_2);
                TextView t1 = view.findViewById(R.id.t1);
                TextView t2 = view.findViewById(R.id.t2);
                ImageView imgMust = (ImageView) view.findViewById(R.id.img_must);
                // For this one specification name both unit labels are set to a fixed unit text;
                // other names keep the layout's default labels.
                if (mCategorySpecificationList.get(i).getSpecificationName().equals("杆径")) {
                    t1.setText("公分");
                    t2.setText("公分");
                }
                tvName.setText(mCategorySpecificationList.get(i).getSpecificationName());
                view.setTag(i);
                // isMust "1" shows the required marker; any other value hides it.
                if (mCategorySpecificationList.get(i).getIsMust().equals("1")) {//是否必填
                    imgMust.setVisibility(View.VISIBLE);
                } else {
                    imgMust.setVisibility(View.GONE);
                }
                //界面显示和监听
                showEdit(Integer.valueOf(view.getTag().toString()), edtBefore, edtAfter);
                // The watchers are already attached, so setting the first field copies its text
                // into the second and stores "a-a" for a saved "a-b"; the next line then sets the
                // second field and the value becomes "a-b" again. Swapping the two lines would
                // leave both fields showing the first part.
                if (!TextUtils.isEmpty(mCategorySpecificationList.get(i).getValue())) {
                    edtBefore.setText(getCover(mCategorySpecificationList.get(i).getValue())[0]);
                    edtAfter.setText(getCover(mCategorySpecificationList.get(i).getValue())[1]);
                }
            } else {// 可选框
                view = LayoutInflater.from(this).inflate(R.layout.view_spe_ly, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_sp_name);
                TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                ImageView imgMust = (ImageView) view.findViewById(R.id.img_must);
                tvName.setText(mCategorySpecificationList.get(i).getSpecificationName());
                view.setTag(i);
                // Passes the tagged entry's name and value list to the picker, together with this
                // row's tvType so the chosen name appears there.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCasefangshiDialog(Integer.valueOf(v.getTag().toString()),
                                mCategorySpecificationList.get(Integer.valueOf(v.getTag().toString())).getSpecificationName(),
                                mCategorySpecificationList.get(Integer.valueOf(v.getTag().toString())).getSpecificationValues(),
                                tvType);
                    }
                });
                if (mCategorySpecificationList.get(i).getIsMust().equals("1")) {//是否必填
                    imgMust.setVisibility(View.VISIBLE);
                } else {
                    imgMust.setVisibility(View.GONE);
                }
                // A saved value is shown as-is; an empty one leaves the layout's default text.
                if (!TextUtils.isEmpty(mCategorySpecificationList.get(i).getValue())) {
                    tvType.setText(mCategorySpecificationList.get(i).getValue());
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels: 10 above and 20 on the right of each row.
            params.setMargins(0, 10, 20, 0);
            view.setLayoutParams(params);
            lyParams.addView(view);
        }
    }

    /**
     * Latest trimmed text from the input watchers, shared by every input row and holding only the
     * most recent edit.
     */
    public String before_text = "";
    public String after_text = "";
    public String total_text = "";

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int whichApi) {
        super.onSuccess(result, call, response, whichApi);
        // Request code 1 matches the doHttp call in initData; a null or empty list leaves the
        // screen without rows.
        if (whichApi == 1) {
            categorySpecificationList = AppJsonUtil.getArrayList(result, CategorySpecification.class);
            if (categorySpecificationList == null || categorySpecificationList.size() == 0) {
                return;
            }
            initParams(categorySpecificationList);
        }
    }

    /**
     * Links the two fields of input row pos: typing "5" in the first field mirrors it into the
     * second and stores "5-5", after which changing only the second field to "8" stores "5-8".
     */
    private void showEdit(final int pos, final EditText edtBefore, final EditText edtAfter) {
        edtBefore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                before_text = s.toString().trim();
                after_text = s.toString().trim();
                // setText runs the second field's watcher at once, which stores "first-second";
                // the next line then stores the same value again.
                edtAfter.setText(before_text);
                categorySpecificationList.get(pos).setValue(before_text + "-" + after_text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtAfter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Joins the first field's current trimmed text with this field's, so editing only
                // the second field keeps the first part.
                after_text = s.toString().trim();
                categorySpecificationList.get(pos).setValue(edtBefore.getText().toString().trim() + "-" + after_text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.sure})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.sure:
                Intent intent = new Intent();
                // Every entry, touched or not, is serialized under the same "specification" key
                // that initData reads, then the activity returns RESULT_OK and closes.
                intent.putExtra("specification", AppJsonUtil.getJsonString(categorySpecificationList));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Holds the most recently opened picker; each click on a picker row replaces it with a new
     * instance.
     */
    private MyOptionsPickerView pickerView;

    private void showCasefangshiDialog(final int pos, String name, final List<SpecificationValues> list, final TextView tv) {
        pickerView = new MyOptionsPickerView(SpecificationAddActivity.this);
        pickerView.setTitle("选择" + name);
        // Names are added in list order, so the selected index options1 maps straight back to
        // list.get(options1); picking the third name reads list.get(2).
        final ArrayList<String> types = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            types.add(list.get(i).getSpecificationValueName());
        }
        pickerView.setPicker(types);
        pickerView.setCyclic(false);
        pickerView.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The chosen name is shown in the row and stored as the entry's value, replacing
                // any earlier choice.
                SpecificationValues commonConstant = list.get(options1);
                tv.setText(commonConstant.getSpecificationValueName());
                categorySpecificationList.get(pos).setValue(commonConstant.getSpecificationValueName());
            }
        });

        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        pickerView.show();
    }
}
