/*
 * Runs the agent's small shop screen with two tabs: the agent's own goods, which can be taken
 * down, and official goods, which can be put up. The official flag picks the tab; loadCategory
 * fetches that tab's categories as request 1, and onSuccess selects the first category, whose
 * goods selectCategory fetches as request 2. Each goods row has a button that sends request 3 (put
 * up) or 4 (take down), and a successful take-down reloads the current category. official and
 * categoryId are shared by the adapters and by every request, so they must be set before a load
 * starts.
 */
package com.qualetia.plant.ui.activity.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.GoodsInfo;
import com.qualetia.plant.domain.PlantCategory;
import com.qualetia.plant.http.AgentApi;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 代理小店: 我的商品(下架) / 官方商品(上架), 邀请开店 / 资金明细 / 订单管理
 */
public class AgentShopActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.tv_official)
    TextView tvOfficial;
    @Bind(R.id.rv_category)
    RecyclerView rvCategory;
    @Bind(R.id.rv_data)
    RecyclerView rvData;

    /**
     * false shows the agent's own goods and true the official goods; changed only in btnClick and
     * read by both loaders and by the goods rows.
     */
    private boolean official = false;
    /**
     * Id of the selected category; empty until the first category reply arrives, and reused by
     * loadGoods after a take-down.
     */
    private String categoryId = "";
    private CategoryAdapter categoryAdapter;
    private GoodsAdapter goodsAdapter;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_shop;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的小店");
        categoryAdapter = new CategoryAdapter(R.layout.item_view_supply_text, new ArrayList<PlantCategory>());
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCategory(position);
            }
        });
        goodsAdapter = new GoodsAdapter(R.layout.item_agent_goods, new ArrayList<GoodsInfo>());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(goodsAdapter);
        loadCategory();
    }

    private void loadCategory() {
        // Tab colors follow official: the active tab gets #FF0033 and the other #666666.
        tvMine.setTextColor(Color.parseColor(official ? "#666666" : "#FF0033"));
        tvOfficial.setTextColor(Color.parseColor(official ? "#FF0033" : "#666666"));
        String userId = UserInfoManger.getUserId();
        // Both tabs use tag 1, so onSuccess handles either category reply the same way; the
        // agent's own categories are looked up by user id.
        doHttp(official ? RetrofitUtils.createApi(AgentApi.class).officialCategory(userId)
                : RetrofitUtils.createApi(AgentApi.class).agentGoodsCategory(userId), 1);
    }

    private void selectCategory(int position) {
        // The highlight index is stored before the refresh so convert repaints every row with the
        // new selection.
        categoryAdapter.select = position;
        categoryAdapter.notifyDataSetChanged();
        // getItem(position) needs a filled list, so this runs only from a row tap or after a
        // non-empty category reply.
        categoryId = categoryAdapter.getItem(position).getCategoryId();
        loadGoods();
    }

    private void loadGoods() {
        // Official goods are keyed by category alone, while the agent's own goods also need the
        // user id; tag 2 routes the reply.
        doHttp(official ? RetrofitUtils.createApi(AgentApi.class).officialGoods(categoryId)
                : RetrofitUtils.createApi(AgentApi.class).agentGoods(UserInfoManger.getUserId(), categoryId), 2);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_mine, R.id.tv_official, R.id.ly_invite, R.id.ly_money, R.id.ly_agent_order})
    public void btnClick(View view) {
        super.btnClick(view);
        // Each of the three ly_ rows opens its own screen and returns; only the two tabs fall
        // through.
        switch (view.getId()) {
            case R.id.ly_invite:
                startActivity(AgentInvateActivity.class, null);
                return;
            case R.id.ly_money:
                startActivity(AgentMoneyActivity.class, null);
                return;
            case R.id.ly_agent_order:
                startActivity(AgentOrderActivity.class, null);
                return;
        }
        // Only tv_mine or tv_official reach here: tapping tv_official, for example, sets official
        // to true and reloads its categories, which then resets the selection to the first one.
        official = view.getId() == R.id.tv_official;
        loadCategory();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                List<PlantCategory> categories = AppJsonUtil.getArrayList(result, PlantCategory.class);
                categoryAdapter.setNewData(categories);
                // A non-empty reply selects index 0, which also starts request 2; an empty one
                // clears the goods list so rows from the other tab do not stay on screen.
                if (categories != null && categories.size() > 0) {
                    selectCategory(0);
                } else {
                    goodsAdapter.setNewData(new ArrayList<GoodsInfo>());
                    setEmptyView(goodsAdapter, null);
                }
                break;
            case 2:
                List<GoodsInfo> goods = AppJsonUtil.getArrayList(result, GoodsInfo.class);
                goodsAdapter.setNewData(goods);
                if (goods == null || goods.size() == 0) {
                    setEmptyView(goodsAdapter, null);
                }
                break;
            case 3:
                // Unlike case 4, a put-up does not reload the goods list.
                showToast("上架成功");
                break;
            case 4:
                showToast("下架成功");
                loadGoods();
                break;
        }
    }

    class CategoryAdapter extends BaseQuickAdapter<PlantCategory, BaseViewHolder> {
        /**
         * Index of the highlighted category row; set back to 0 by selectCategory(0) after each
         * non-empty category load.
         */
        int select = 0;

        public CategoryAdapter(int layoutResId, List<PlantCategory> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlantCategory item, int position) {
            // The color is chosen per position at bind time, so changing select needs
            // notifyDataSetChanged before rows repaint.
            helper.setTextViewText(R.id.tvName, item.getCategoryName());
            ((TextView) helper.getView(R.id.tvName)).setTextColor(Color.parseColor(position == select ? "#FF0033" : "#666666"));
        }
    }

    class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List<GoodsInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsInfo item, int position) {
            // The cover field holds comma-separated names and only the first is appended to the
            // image host; a value without a comma is used whole, but it must not be null. The
            // button label follows the current tab.
            helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic().split(",")[0])
                    .setTextViewText(R.id.tv_name, item.getPlantName())
                    .setTextViewText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit())
                    .setTextViewText(R.id.btn, official ? "上架" : "下架");
            // A new listener is attached on every bind so it captures this row's item; it reads
            // official when tapped and sends addGoods as request 3 or deleteGoods as request 4.
            helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doHttp(official ? RetrofitUtils.createApi(AgentApi.class).addGoods(item.getGoodsId())
                            : RetrofitUtils.createApi(AgentApi.class).deleteGoods(item.getGoodsId()), official ? 3 : 4);
                }
            });
        }
    }
}
