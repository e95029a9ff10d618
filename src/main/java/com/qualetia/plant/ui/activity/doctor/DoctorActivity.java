/*
 * Runs a chat-like plant doctor screen. Typed or spoken queries are echoed as bubbles into a
 * vertical LinearLayout and sent to a search endpoint under request code 1. onSuccess then shows
 * either a "no result" answer or a horizontal strip of Evil results that can open
 * DoctorListActivity. initData sets up the toolbar and input mode, then initView adds the
 * greeting, installs the input listeners and the press-to-talk handler, and asks for recording and
 * storage permission. The shared key field carries the current query from the input handlers to
 * onSuccess, so it is set before each search starts.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Doctor;
import com.qualetia.plant.domain.Evil;
import com.qualetia.plant.http.DoctorApi;
import com.qualetia.plant.ui.appAdapter.DoctorAdapter;
import com.qualetia.plant.ui.appAdapter.doctor.SicknessAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.Constans;
import com.qualetia.plant.util.SoftKeyboardStateHelper;
import com.qualetia.plant.util.voice.VoiceSpeakerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DoctorActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_voice)
    TextView tvVoice;
    private DoctorAdapter doctorAdapter;
    @Bind(R.id.layout)
    LinearLayout linearLayout;
    private List<Doctor> doctor = new ArrayList<>();
    private Doctor doctorlist = new Doctor();
    private boolean isShowing = false;
    private int DoctorType = 0;
    @Bind(R.id.img_tips)
    ImageView imgTips;
    private VoiceSpeakerDialog mVoiceSpeakerDialog;
    /**
     * Input mode for the tips toggle: 0 shows the text box and 1 shows the press-to-talk label.
     * btnClick flips it and changeView applies it.
     */
    private int type = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    private boolean mIsNeedVoice = true;
    /**
     * Last query sent. onSuccess hands it to initEvil so the result card's link searches the same
     * term.
     */
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "植物医生");
        // ADJUST_PAN pans the window so the focused input stays above the soft keyboard instead of
        // resizing the chat layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();

        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(editContent);
        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardHidden() {
            }
        });
    }

    private void initView() {
        doctorAdapter = new DoctorAdapter(doctor, this);
        doctorAdapter.setOnItemClickListener(new DoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        initDoctorView(1, "Hi,我是你的植物医生");
        initListener();
        initVoiceDialog();

        // Asks for permission at startup so recording is allowed before the first long press. The
        // result comes back through onRequestPermissionsResult to listener.
        opCheckPermission();
    }

    public void opCheckPermission() {
        //判断是否有授权
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(DoctorActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Handles the result for request code 200. onSucceed finishes the activity only for some other
     * code, so a grant for this screen's own request keeps it open. Any denial shows a toast.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode != 200) {
                finish();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            showErrorToast("未授权拨打功能");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //调用封装好的方法，传递方法需要实现Listener接口
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }


    /**
     * For type 3 or 4, records the type and content on msg, which is a fresh Doctor when null and
     * is not stored by this method. In every case the content is shown as a user bubble (layout
     * type 2).
     */
    public void initDefault(int type, String content, Doctor msg) {
        if (msg == null) {
            msg = new Doctor();
        }
        if (type == 3) {
            msg.setType(type);
            msg.setReason(content);
        }
        if (type == 4) {
            msg.setType(type);
            msg.setReason(content);
        }
        initDoctorView(2, content);
    }

    /**
     * Sets the engine type and JSON results. The return value is true only when the engine is
     * cloud and a non-empty grammar id is stored under KEY_GRAMMAR_ABNF_ID, which is then passed
     * to the recognizer. Audio is always saved as a wav named by the current time in milliseconds
     * under Constans.voicePath.
     */
    public boolean setParam() {
        boolean result = false;
        // 设置识别引擎
        mAsr.setParameter("engine_type", mEngineType);
        // 设置返回结果为json格式
        mAsr.setParameter("result_type", "json");

        if ("cloud".equalsIgnoreCase(mEngineType)) {
            String grammarId = mSharedPreferences.getString(KEY_GRAMMAR_ABNF_ID, null);
            if (TextUtils.isEmpty(grammarId)) {
                result = false;
            } else {
                // 设置云端识别使用的语法id
                mAsr.setParameter("cloud_grammar", grammarId);
                result = true;
            }
        }

        // 设置音频保存格式和路径
        mAsr.setParameter("audio_format", "wav");
        mAsr.setParameter("asr_audio_path", Constans.voicePath + System.currentTimeMillis() + ".wav");
        return result;
    }

    private SpeechRecognizer mAsr;
    private SharedPreferences mSharedPreferences;
    private static final String GRAMMAR_TYPE_ABNF = "abnf";
    private static final String GRAMMAR_TYPE_BNF = "bnf";
    private final static String KEY_GRAMMAR_ABNF_ID = "grammar_abnf_id";
    private String mCloudGrammar = null;

    /**
     * Cancels any running recognition before destroying the recognizer, and only when one exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAsr != null) {
            mAsr.cancel();
            mAsr.destroy();
        }
    }

    /**
     * Each press (ACTION_DOWN) builds and shows a new dialog. Release or cancel stops recording on
     * the dialog from the same gesture and dismisses it. Returning true consumes the whole
     * gesture, so the UP and CANCEL events reach this listener after DOWN.
     */
    public void initVoiceDialog() {
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mVoiceSpeakerDialog = new VoiceSpeakerDialog(DoctorActivity.this, new VoiceSpeakerDialog.OnDismissListener() {
                            @Override
                            public void onDismiss(boolean isError, String voiceFile, String voiceString, int time) {
                                // Errors are ignored. Non-empty recognized text is echoed as a
                                // user bubble, stored as key, and searched.
                                if (isError) {
                                } else {
                                    if (!TextUtils.isEmpty(voiceString)) {
                                        initDefault(4, voiceString, null);
                                        key = voiceString;
                                        // Same arguments as the text path: no type, offset 0, and
                                        // a page size of 2, so only the first two results feed the
                                        // inline strip.
                                        doHttp(RetrofitUtils.createApi(DoctorApi.class).search(voiceString, "", 0, 2), 1);

                                    }
                                }
                            }
                        });
                        mVoiceSpeakerDialog.show();
                        tvVoice.setText("正在讲话");
                        break;
                    case MotionEvent.ACTION_CANCEL: {
                        mVoiceSpeakerDialog.stop();
                        mVoiceSpeakerDialog.dismiss();
                        tvVoice.setText("长按说话");
                    }
                    break;

                    case MotionEvent.ACTION_UP: {
                        mVoiceSpeakerDialog.stop();
                        mVoiceSpeakerDialog.dismiss();
                        tvVoice.setText("长按说话");
                    }
                    break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Type 1 shows the talk label with the keyboard icon for switching back, and type 0 shows the
     * text box with the voice icon. Any other value changes nothing.
     */
    public void changeView(int type) {
        switch (type) {
            case 1:
                imgTips.setBackgroundResource(R.mipmap.chat_keyboard_normal);
                editContent.setVisibility(View.GONE);
                tvVoice.setVisibility(View.VISIBLE);
                break;
            case 0:
                imgTips.setBackgroundResource(R.mipmap.chat_voice_normal);
                editContent.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Type 2 adds a user-side text item and type 1 adds a doctor answer item, and any other type
     * adds nothing. Items are inflated without a parent, so addView gives them the LinearLayout's
     * default layout params.
     */
    public void initDoctorView(int type, String content) {
        //初始化布局
        View view;
        LayoutInflater mInflater = LayoutInflater.from(this);
        TextView tvContent;
        switch (type) {
            case 2:
                view = mInflater.inflate(R.layout.item_doctor_text, null, false);
                tvContent = (TextView) view.findViewById(R.id.tv_content);
                tvContent.setText(content);
                linearLayout.addView(view);
                break;
            case 1:
                view = mInflater.inflate(R.layout.item_doctor_answer, null, false);
                tvContent = (TextView) view.findViewById(R.id.tv_content);
                tvContent.setText(content);
                linearLayout.addView(view);
                break;
        }
    }


    /**
     * Appends an answer bubble, then a card with a horizontal list of the results. Tapping the
     * card's bing row opens DoctorListActivity with the query as key and type "0". Each call adds
     * a new card, and earlier cards stay in the chat.
     */
    public void initEvil(List<Evil> evils, String evil) {
        initDoctorView(1, "为你找到以下结果");
        View view = LayoutInflater.from(this).inflate(R.layout.item_doctor, null, false);
        RecyclerView mDataRecyclerview = (RecyclerView) view.findViewById(R.id.chid_data);
        LinearLayout bing = (LinearLayout) view.findViewById(R.id.bing);
        bing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("key", evil);
                bundle.putString("type", "0");
                startActivity(DoctorListActivity.class, bundle);
            }
        });
        // Each card needs its own manager because a LayoutManager can serve only one RecyclerView.
        // The field just holds the most recent one.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mDataRecyclerview.setLayoutManager(mLayoutManager);

        SicknessAdapter hasAdapter = new SicknessAdapter(R.layout.item_sickness, evils);
        mDataRecyclerview.setAdapter(hasAdapter);

        linearLayout.addView(view);
    }


    /**
     * 输入框的回车键与文字变化监听
     */
    private void initListener() {
        // On Enter key-down, hides the keyboard and echoes the trimmed text as a user bubble when
        // it is non-empty. It returns false, so the key event is not consumed here.
        editContent.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
                        initDefault(4, editContent.getText().toString().trim(), null);
                    }
                }
                return false;
            }
        });


        // Reacts only when a real Enter key-down event is delivered. Editor actions with a null
        // event fall through to return false. Empty text shows a toast. Otherwise the trimmed text
        // is stored as key, searched for two results, and the box is cleared.
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是回车键
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                        showErrorToast("请先输入标签！");
                        return true;
                    } else {
                        key = editContent.getText().toString().trim();
                        doHttp(RetrofitUtils.createApi(DoctorApi.class).search(editContent.getText().toString().trim(), "", 0, 2), 1);
                        editContent.setText("");
                        return true;
                    }

                }
                return false;
            }
        });


        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString().trim();
                if (!TextUtils.isEmpty(s)) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Sums the natural heights of all rows: each row is built fresh with getView(i, null, list)
     * and measured with spec 0 (UNSPECIFIED). For example, rows of 48, 48 and 60 px give 156.
     * Divider heights are not added, and with no adapter the result is 0.
     */
    @SuppressLint("NewApi")
    public static int getListHeight(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return 0;
        } else {
            int len = adapter.getCount();
            int height = 0, i = 0;
            for (; i < len; i++) {
                View temp = adapter.getView(i, null, list);
                temp.measure(0, 0);
                height += temp.getMeasuredHeight();
            }
            return height;
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * The tips image flips type between 0 and 1. Send stores the trimmed text as key and, when it
     * is non-empty, echoes it and searches. The box is cleared later in onSuccess.
     */
    @Override
    @OnClick({R.id.img_tips, R.id.tv_send})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.img_tips:
                if (type == 0) {
                    type = 1;
                } else {
                    type = 0;
                }
                changeView(type);
                break;
            case R.id.tv_send:
                key = editContent.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    initDefault(4, editContent.getText().toString().trim(), null);
                    doHttp(RetrofitUtils.createApi(DoctorApi.class).search(editContent.getText().toString().trim(), "", 0, 2), 1);
                }
                break;
        }
    }


    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    /**
     * Code 1 is the search response. An empty list adds a "no result" answer, otherwise a result
     * card built with the stored key. The input box is cleared after any search response.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                List<Evil> evils = AppJsonUtil.getArrayList(result, Evil.class);
                if (evils.size() == 0) {
                    initDoctorView(1, "暂无结果");
                } else {
                    initEvil(evils, key);
                }
                editContent.setText("");
                break;

        }

    }

    /**
     * "cloud" makes setParam look for a stored cloud grammar id.
     */
    private String mEngineType = "cloud";
    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.e("TEST", "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.e("TEST", "SpeechRecognizer init() failed");

            }
        }
    };
}
