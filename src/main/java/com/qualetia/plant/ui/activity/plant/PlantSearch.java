/*
 * Lets the user type a plant name and search for it when the keyboard's search action fires. The
 * request goes through `doHttp` with code 1, and `onSuccess` then fills the list with the matching
 * plants, or with plant categories when nothing matched. Tapping a row either opens the supply or
 * purchase form with the plant's name, category and id, or hands the name back to the calling
 * screen; which one depends on the int `type` extra read in `initData`. A text watcher shows the
 * clear icon only while the box holds non-blank text, and `btnClick` empties the box.
 */
package com.qualetia.plant.ui.activity.plant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.NewPlant;
import com.qualetia.plant.domain.PlantCategory;
import com.qualetia.plant.domain.SearchPlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.market.PurchaseAddActivity;
import com.qualetia.plant.ui.activity.market.SupplyAddActivity;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PlantSearch extends BaseAty {
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.iv_right)
    ImageView ivCancel;
    @Bind(R.id.edt_search)
    EditText editText;
    @Bind(R.id.toolbar)
    Toolbar mtoolbar;

    /**
     * Log tag used by the text watcher's debug output.
     */
    public final String TAG = "mmzj";

    /**
     * `initData` overwrites this from the intent. A value outside 1 to 4 matches no branch in
     * either item-click listener, so tapping a row then does nothing.
     */
    private int type = 0;//代表哪个页面过来的 1表示供应，2表示求购，3、4表示返回结果
    /**
     * Only the IME search action starts a request, and blank input (after trim) sends nothing.
     * Request code 1 is what `onSuccess` checks. Returning false leaves the action unconsumed, so
     * the editor's default handling still runs.
     */
    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                Log.i("---", "搜索操作执行");
                //do search及 数据请求内容
                String key = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    final PlantApi fatherApi = RetrofitUtils.createApi(PlantApi.class);
                    doHttp(fatherApi.searchPlant(key), 1);
                }
            }
            return false;
        }
    };
    private TextWatcher watcher = new TextWatcher() {
        @Override//改变之前
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(TAG, "beforeTextChanged: " + "s = " + s + ", start = " + start + ", count = " + count + ", after = " + after);
        }

        @Override//改变时
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged: " + "s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
            // Trimming means input such as "  " counts as empty and hides the clear icon.
            if (TextUtils.isEmpty(s.toString().trim()))
                ivCancel.setVisibility(View.GONE);
            else
                ivCancel.setVisibility(View.VISIBLE);
        }

        @Override//改变之后
        public void afterTextChanged(Editable s) {
            Log.d(TAG, "afterTextChanged: " + s);
        }
    };//监听输入状态的改变


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_plant;
    }

    /**
     * `type` must be read before any result arrives, because both item-click listeners branch on
     * it. `initEdit` then attaches the search and text listeners.
     */
    @Override
    public void initData() {
        type = getIntent().getExtras().getInt("type");
        initToolbar(mtoolbar, "选择品种名称");
        initEdit();
        initListView();
        initListView();
    }

    public void initListView() {
    }


    /**
     * 没有匹配的品种时按分类选择
     */
    public void initCategoryAdapter(List<PlantCategory> list) {
        // A new adapter and click listener replace the previous ones on each category result. The
        // list is captured by the listener and indexed by the tapped position.
        SearchCategoryAdapter searchAdapter = new SearchCategoryAdapter(list, this);
        lvSearch.setAdapter(searchAdapter);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A null or empty category list makes taps a no-op instead of failing on `get`.
                if (list == null || list.size() == 0)
                    return;
                PlantCategory plantCategory = list.get(i);
                // Callers of type 3 or 4 get back an empty plant name, since only a category was
                // chosen. There is no return after `finish`, but the later checks cannot match
                // these types.
                if (type == 3 || type == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("plantName", "");
                    PlantSearch.this.setResult(RESULT_OK, intent);
                    finish();
                }
                if (type == 2) {
                    // Both form branches use the typed text as the plant name with an empty
                    // `plantId`, together with the chosen category. If the box was cleared after
                    // the search, the tap does nothing.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("plantName", editText.getText().toString().trim());
                        bundle.putString("categoryId", plantCategory.getCategoryId());
                        bundle.putString("plantId", "");
                        bundle.putBoolean("isEdit", false);
                        startActivity(PurchaseAddActivity.class, bundle);
                        finish();
                    }
                }
                if (type == 1) {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("plantName", editText.getText().toString().trim());
                        bundle.putString("categoryId", plantCategory.getCategoryId());
                        bundle.putString("plantId", "");
                        bundle.putBoolean("isEdit", false);
                        startActivity(SupplyAddActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * type为1、2、3时共用
     */
    public void initPlantAdapter(List<NewPlant> list) {
        // Shared by every `type` value. It replaces the list's adapter and listener each time a
        // search returns matching plants.
        SearchPlantAdapter searchAdapter = new SearchPlantAdapter(list, this);
        lvSearch.setAdapter(searchAdapter);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (list == null || list.size() == 0)
                    return;
                if (type == 1) {

                    NewPlant plant = list.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("plantName", plant.getPlantName());
                    bundle.putString("categoryId", plant.getCategoryId());
                    bundle.putString("plantId", plant.getPlantId());
                    bundle.putBoolean("isEdit", false);
                    startActivity(SupplyAddActivity.class, bundle);
                    finish();
                }
                // Unlike the type 1 bundle, this one puts no `isEdit` entry before opening
                // `PurchaseAddActivity`.
                if (type == 2) {
                    NewPlant plant = list.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("plantName", plant.getPlantName());
                    bundle.putString("categoryId", plant.getCategoryId());
                    bundle.putString("plantId", plant.getPlantId());
                    startActivity(PurchaseAddActivity.class, bundle);
                    finish();
                }
                // Returns only the selected plant's name through `setResult`, so the caller must
                // have started this screen expecting a result.
                if (type == 3 || type == 4) {
                    NewPlant plant = list.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("plantName", plant.getPlantName());
                    PlantSearch.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 初始化搜索框及事件的监听
     */
    public void initEdit() {
        // The editor listener triggers searches; the watcher only toggles the clear icon.
        editText.setOnEditorActionListener(EnterListenter);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void requestData() {

    }


    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    @OnClick({R.id.iv_right})
    public void btnClick(View v) {
        super.btnClick(v);
        if (v.getId() == R.id.iv_right) {
            if (editText != null)
                editText.setText("");
            return;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Code 1 marks the search response. The JSON becomes a `SearchPlant`: a non-empty plant
        // list fills the plant adapter, otherwise the category list is shown. For example, zero
        // plants and three categories produce a three-row category list.
        if (what == 1) {
            SearchPlant searchPlant = AppJsonUtil.getObject(result, SearchPlant.class);
            if (searchPlant.getPlant() != null && searchPlant.getPlant().size() != 0) {
                initPlantAdapter(searchPlant.getPlant());
            } else {
                initCategoryAdapter(searchPlant.getCategory());
            }
        }
    }
}
