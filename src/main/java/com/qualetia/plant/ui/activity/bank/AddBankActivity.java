/*
 * Lets a user register a bank card from a phone number (prefilled and masked from the stored
 * profile), a card number that fills in the bank name as it is typed, a holder name and an SMS
 * code. initData must build the countdown timer before any click, because tapping the time view
 * starts it and sends an SMS request tagged 2. The confirm button checks the fields and sends the
 * save request tagged 1. onSuccess reacts only to tag 1, returning RESULT_OK with extra "key" =
 * "success" and closing the screen.
 */
package com.qualetia.plant.ui.activity.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.BankApi;
import com.qualetia.plant.http.Code;
import com.qualetia.plant.util.BankUtil;
import com.qualetia.plant.util.MyNumberFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AddBankActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_cardName)
    TextView tvCardName;
    @Bind(R.id.tv_cardNo)
    TextView tvCardNo;
    @Bind(R.id.tv_validate)
    TextView tvValidate;
    @Bind(R.id.tv_cardBank)
    TextView tvCardBank;

    /**
     * Built once in initTime and started on each SMS request; onDestroy cancels it so its ticks
     * stop touching views after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    @Override
    public void initData() {
        initTime();
        initToolbar(mToolbar, "添加银行卡");
        // The stored phone is parsed as a long before masking, so it has to be all digits.
        if (!TextUtils.isEmpty(UserInfoManger.getPhone())) {
            tvPhone.setText(MyNumberFormat.toPwdPhone(Long.parseLong(UserInfoManger.getPhone())));
        }
        tvCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // With six or more characters, the whole text goes to BankUtil to name the bank.
                // Shorter input clears the bank field, so deleting back to five digits empties it.
                if (tvCardNo.getText().toString().length() >= 6) {
                    String huoqucc = tvCardNo.getText().toString();
                    String name = BankUtil.getNameOfBank(huoqucc.toCharArray(), 0);
                    tvCardBank.setText(name);
                } else {
                    tvCardBank.setText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    @OnClick({R.id.sure, R.id.tv_time})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_time:
                // A "*" means the field still shows the masked prefill, so the unmasked number
                // from UserInfoManger is sent instead. Any edited value is trimmed and used as
                // typed.
                String phone = tvPhone.getText().toString().contains("*") ? UserInfoManger.getPhone() : tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("请输入手机号");
                    return;
                }
                // The countdown starts before the request is sent, and onTick disables this view
                // so it can't be tapped again mid-countdown.
                timer.start();
                doHttp(RetrofitUtils.createApi(Code.class).sendSms(phone, "5"), 2);
                break;
            case R.id.sure:
                String cardNo = tvCardNo.getText().toString().trim();
                String cardName = tvCardName.getText().toString().trim();
                String code = tvValidate.getText().toString().trim();
                String cardBank = tvCardBank.getText().toString().trim();
                // The checks run in this order and stop at the first empty field, so each tap
                // shows at most one error toast.
                if (TextUtils.isEmpty(cardNo)) {
                    showErrorToast("请输入银行卡卡号");
                    return;
                } else if (TextUtils.isEmpty(cardName)) {
                    showErrorToast("请输入持卡人姓名");
                    return;
                } else if (TextUtils.isEmpty(cardBank)) {
                    showErrorToast("请输入开户行地址");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    showErrorToast("请输入短信验证码");
                    return;
                }
                doHttp(RetrofitUtils.createApi(BankApi.class).saveUserBankCard(cardName,
                        cardBank, cardNo, code), 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
        }

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int method_name) {
        super.onSuccess(result, call, response, method_name);
        // Only the save request (tag 1) is handled here; a successful SMS request (tag 2) changes
        // nothing on this screen.
        switch (method_name) {
            case 1://添加银行卡
                showToast("添加银行卡成功");
                Intent intent = new Intent();
                intent.putExtra("key", "success");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }


    private void initTime() {
        // Counts down 60 s in 1 s ticks, and the label shows whole seconds left: 45500 ms
        // remaining gives "(45)". The view stays disabled until onFinish re-enables it and
        // restores the request label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setEnabled(false);
                tvTime.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvTime.setEnabled(true);
                tvTime.setText("重新获取验证码");
            }
        };
    }
}
