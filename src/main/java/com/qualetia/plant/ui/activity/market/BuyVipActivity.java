/*
 * Lets the user pick either a membership tier or a promotion length for a product and then go on
 * to payment. initData shows the product passed in the intent and requests both option lists with
 * request code 1. onSuccess stores the lists and calls initView, which attaches two grid adapters.
 * The grids share the selection fields type, price, name and servicesId. A tap in one grid clears
 * the other grid's highlight and overwrites those fields, and btnClick forwards them to the
 * payment screen.
 */
package com.qualetia.plant.ui.activity.market;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.PromoteConfig;
import com.qualetia.plant.domain.Vip;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PromoteConfigApi;
import com.qualetia.plant.ui.activity.services.ServicesPayActivity;
import com.qualetia.plant.ui.appAdapter.promote.PromoteAdapter;
import com.qualetia.plant.ui.appAdapter.promote.VipAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择会员界面
 */
public class BuyVipActivity extends BaseAty {
    @Bind(R.id.vipgrid)
    CustomGridView vipgrid;
    @Bind(R.id.promotegrid)
    CustomGridView promotegrid;
    @Bind(R.id.button)
    Button buy;
    /**
     * Replaced wholesale in onSuccess; the adapters are built afterwards in initView, so they see
     * the fetched lists.
     */
    private List<Vip> vipList=new ArrayList<>();
    private List<PromoteConfig> promoteConfigList=new ArrayList<>();
    private VipAdapter vipAdapter;

    private PromoteAdapter promoteAdapter;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Stays 0 until a tap; a membership tap sets 1 and a promotion tap sets 3, and the value is
     * sent as "type" to the payment screen.
     */
    private int  type=0;  //1、会员  3、推广
    private String   ServiceId="";
    private String  name="";
    /**
     * Id of the chosen option; it stays empty until a grid item is tapped, and btnClick checks it
     * before going to payment.
     */
    private String servicesId="";
    private String price="";
    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    private purchasePlant purchasePlant;
    private String getLogo(String cover) {//取封面第一张图
        String str = "";
        if (!TextUtils.isEmpty(cover)) {
            // Keeps the piece before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg"; a leading
            // comma yields an empty first piece, so ",b.jpg" gives "".
            List<String> stringList1 = Arrays.asList(cover.split(","));
            str = stringList1.get(0);
        }
        return str;
    }
    /**
     * Builds display text from a JSON array of specifications, one "name:value" entry per item
     * with a non-empty value, each followed by a spaced double line break, e.g. a single size 3
     * item gives "size:3 \n\n ".
     */
    public String getSpe(String spe){
        String spec="";
        List<CategorySpecification> list  = AppJsonUtil.getMyArrayList(spe, CategorySpecification.class);
        for (CategorySpecification categorySpecification:list){

            if (!TextUtils.isEmpty(categorySpecification.getValue())){
                spec+=  categorySpecification.getSpecificationName() +":"+ categorySpecification.getValue()+" \n\n ";
            }

        }

        return spec;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    public void initData() {
        // The intent must carry extras; if "goods" is absent the product header stays unfilled and
        // the payment screen later gets an empty goodsId.
        purchasePlant= (purchasePlant) getIntent().getExtras().getSerializable("goods");
        if (purchasePlant!=null){
            tvPlant.setText(purchasePlant.getPlantName());
            tvPrice.setText("￥" + purchasePlant.getPrice()+"元");
            // The image address joins a fixed host, the cover's first file name and an image-style
            // query.
            pic.setImageURI(Uri.parse("http://plant-images.example/" + getLogo(purchasePlant.getCoverPic())) + "?x-oss-process=style/plantIfno_style");
            tvRemark.setText("规格显示");
        }

        initToolbar(mToolbar, "产品上热门");
        // Request code 1's response carries both the membership list and the promotion list under
        // separate keys.
        doHttp(RetrofitUtils.createApi(PromoteConfigApi.class).getPromoteConfigList(""),1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }


    /**
     * Runs after each successful fetch, creating fresh adapters and listeners over the current
     * lists.
     */
    public void initView() {
        vipAdapter=new VipAdapter(this,vipList);
        promoteAdapter=new PromoteAdapter(this,promoteConfigList);
        vipgrid.setAdapter(vipAdapter);
        promotegrid.setAdapter(promoteAdapter);
        vipgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped tier and passes -1 to the other grid, so only one option
                // appears selected across both grids.
                vipAdapter.select(position);
                promoteAdapter.select(-1);
                Vip vip=vipList.get(position);
                // These four fields make up the whole purchase choice, and the last tap in either
                // grid wins.
                type=1;
                price=vip.getPrice();
                name=vip.getVipName();
                servicesId=vip.getVipId();

                if (vip!=null){
                    // The button background follows the tier name; a name matching neither tier
                    // keeps the previous background.
                    if (vip.getVipName().equals("黄金会员")) {
                        buy.setBackgroundResource(R.mipmap.button_huang);
                    }
                    if (vip.getVipName().equals("钻石会员")){
                        buy.setBackgroundResource(R.mipmap.button_zuan);
                    }
                }
                // For example, a tier priced 99 shows "立即支付 ￥99".
                buy.setText("立即支付 ￥"+vip.getPrice());
            }
        });
        promotegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              vipAdapter.select(-1);
           promoteAdapter.select(position);
          PromoteConfig promoteConfig=promoteConfigList.get(position);
              type=3;
              price=promoteConfig.getTotalPrice();
              // The name becomes the day count plus 天, e.g. 7 gives "7天", and the button then
              // shows the total price over the days, e.g. "￥30/7天".
              name=promoteConfig.getPromoteDay()+"天";
              servicesId=promoteConfig.getId();
              buy.setBackgroundResource(R.mipmap.button_promote);
              buy.setText("立即支付 ￥"+promoteConfig.getTotalPrice()+"/"+promoteConfig.getPromoteDay()+"天");

          }
      });

    }

    @Override
    @OnClick({R.id.button})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.button:
                // An empty servicesId means no grid item has been tapped yet, so an error toast is
                // shown instead of opening payment.
                if (TextUtils.isEmpty(servicesId)){
                    showErrorToast("请选择服务后购买");
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("name",name);
                    bundle.putString("price",price);
                    bundle.putString("servicesId",servicesId);
                    bundle.putInt("type",type);
                    // A missing product sends an empty goodsId rather than failing.
                    bundle.putString("goodsId",purchasePlant==null?"":purchasePlant.getPurchaseId());
                    startActivity(ServicesPayActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode==1){
            // Both lists come from named keys of the same response body.
            vipList = AppJsonUtil.getArrayList(result, "vipList" , Vip.class);
            promoteConfigList = AppJsonUtil.getArrayList(result, "promoteConfigList" , PromoteConfig.class);
            // The lists are reassigned in every case, but the grids are rebuilt only when the raw
            // result is non-empty.
            if (!TextUtils.isEmpty(result)){
                initView();
            }

        }

    }
}
