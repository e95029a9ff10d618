/*
 * An order-submission dialog that collects a recipient name, a phone number, a code field and an
 * address, and shows a pay button with the price. Tapping the address text opens an
 * AddressPickerView popup below it. The confirmed address fills that view, and its district code
 * is kept for getAddress_code. Callers read the input widgets through the getters and attach their
 * own commit and close handlers.
 */
package com.qualetia.plant.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.and.yzy.frame.view.dialog.NiftyDialogNullDataBuilder;
import com.qualetia.plant.R;
import com.qualetia.plant.view.addresspick.AddressPickerView;

public class OrderDialog extends NiftyDialogNullDataBuilder {

    public static final int CONFIRM = 0;

    private TextView tv_title, tv_msg, tv_commit;
    private ImageView iv_close;

    private Activity mContext;
    private LinearLayout ly;

    private TextView tv_address;

    private EditText tv_name;

    private EditText tv_phone;

    private EditText tv_code;

    private EditText edit_address;

    private String address = "";

    /**
     * The district code of the last confirmed pick; it is empty until a pick is made. Province and
     * city codes are not kept.
     */
    private String address_code = "";


    public String getAddress_code() {
        return address_code;
    }

    public void showAddressPickerPop(View view) {

        // A new popup and picker are inflated on every tap, and nothing is reused between picks.
        PopupWindow popupWindow = new PopupWindow();

        View pop_view= LayoutInflater.from(mContext).inflate(R.layout.pop_address_picker,null,false);

        AddressPickerView apvAddress=pop_view.findViewById(R.id.apvAddress);

        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                tv_address.setText(address);
                address_code = districtCode;
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(pop_view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(view);
    }

    public OrderDialog(Context context) {

        super(context);
        // The context must be an Activity, or this cast throws a ClassCastException.
        mContext = (Activity) context;
        View contail = LayoutInflater.from(context).inflate(R.layout.order_commit_dialog, null, false);
        tv_title = (TextView) contail.findViewById(R.id.tv_title);
        tv_msg = (TextView) contail.findViewById(R.id.tv_msg);
        tv_commit = (TextView) contail.findViewById(R.id.tv_commit);
        iv_close = (ImageView) contail.findViewById(R.id.img_close);
        ly = contail.findViewById(R.id.ly);

        tv_address = contail.findViewById(R.id.tv_address);
        edit_address = contail.findViewById(R.id.edit_address);
        tv_name = contail.findViewById(R.id.tv_name);
        tv_phone = contail.findViewById(R.id.tv_phone);
        tv_code = contail.findViewById(R.id.tv_code);


        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The soft keyboard from the edit fields is hidden before the popup opens, so it
                // does not cover the picker.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showAddressPickerPop(v);
            }
        });
        setND_AddCustomView(contail);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
    }

    /**
     * This constructor inflates no layout, so every view field stays null; the setters and getters
     * below need the one-argument constructor.
     */
    public OrderDialog(Context context, int theme) {
        super(context, theme);
    }

    public OrderDialog setType(int type, double price, boolean isSuccess) {
        // Only price is used, so 12.5 shows 立即支付12.5 and 12.0 shows 立即支付12.0, because a double
        // concatenates with its decimal part.
        tv_commit.setText("立即支付" + price);
        return this;
    }

    /**
     * The getters hand out the live widgets so the caller can read the input when committing.
     */
    public EditText getTv_phone() {
        return tv_phone;
    }

    public TextView getTv_address() {
        return tv_address;
    }

    public EditText getEdit_address() {
        return edit_address;
    }

    public EditText getTv_name() {
        return tv_name;
    }

    public EditText getTv_code() {
        return tv_code;
    }

    /**
     * The caller supplies both button handlers; the dialog attaches no dismiss of its own to
     * either button.
     */
    public OrderDialog setCommitClick(View.OnClickListener click) {
        tv_commit.setOnClickListener(click);
        return this;
    }

    public OrderDialog setDismissClick(View.OnClickListener click) {
        iv_close.setOnClickListener(click);
        return this;
    }

}
