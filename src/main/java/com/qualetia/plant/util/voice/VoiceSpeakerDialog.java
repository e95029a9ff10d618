/*
 * A dialog that starts iFlytek dictation as soon as it is built and reports the outcome through
 * OnDismissListener. Building it inflates the view, creates a SpeechRecognizer with Mandarin
 * dictation settings and starts listening, with the dialog itself as the RecognizerListener. The
 * recognizer callbacks drive the tip text and the recording animation, and printResult gathers
 * partial results by sentence number in mResults. On the last result, the saved PCM recording is
 * converted to AMR, its duration is measured, and the listener gets the path, text and seconds
 * before the dialog dismisses itself. On an error, it clears the results and reports isError as
 * true.
 */
package com.qualetia.plant.util.voice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.qualetia.plant.R;
import com.qualetia.plant.util.Constans;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音识别
 */

public class VoiceSpeakerDialog extends Dialog implements RecognizerListener {

    private static final String TAG = VoiceSpeakerDialog.class.getSimpleName();

    private TextView mlabelText;
    private ImageView mVoiceImage;
    private TextView mTip;
    /**
     * Only the two-argument constructor sets this, so a dialog built any other way reports
     * nothing; every callback checks it for null.
     */
    private OnDismissListener mDismissListener;

    private SpeechRecognizer mRecognizer;
    private VoiceSpeakerDialog mVoiceSpeakerDialog;

    /**
     * Partial results keyed by the JSON sn field. The LinkedHashMap keeps arrival order, so the
     * joined text follows the spoken order, and a repeated sn replaces its earlier text.
     */
    private HashMap<String, String> mResults = new LinkedHashMap<>();
    private AnimationDrawable mAnimationDrawable;

    public VoiceSpeakerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected VoiceSpeakerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * This delegates to the themed constructor, which has already called startListening before the
     * listener is stored here.
     */
    public VoiceSpeakerDialog(@NonNull Context context, OnDismissListener onDismissListener) {
        this(context, R.style.im_chat_voiceSpeaker_dialog);
        this.mDismissListener = onDismissListener;
    }

    /**
     * initView must run before initIfly, because initIfly writes the tip text and its recognizer
     * callbacks use the views. mInitListener is already set at this point, since field
     * initializers run before the constructor body.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_voice_dialog, null);
        initView(view);
        super.setContentView(view);
        initIfly(context);
    }

    private void initView(View view) {
        mVoiceImage = (ImageView) view.findViewById(R.id.voiceImage);
        mTip = (TextView) view.findViewById(R.id.tip);
    }

    private void initIfly(Context context) {
        mRecognizer = SpeechRecognizer.createRecognizer(context, mInitListener);
        if (mRecognizer != null) {
            //2.设置听写参数
            mRecognizer.setParameter("domain", "iat");
            mRecognizer.setParameter("language", "zh_cn");
            //设置方言
            mRecognizer.setParameter("accent", "mandarin");
            //设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
            mRecognizer.setParameter("asr_ptt", "1");
            //设置超时时间，单位：毫秒
            mRecognizer.setParameter("timeout", "5000");
            //设置音频保存格式
            mRecognizer.setParameter("audio_format", "pcm");
            //设置听写语音存放路径
            mRecognizer.setParameter("asr_audio_path", Constans.voicePath + System.currentTimeMillis() + ".pcm");
            // 设置听写监听器
            mRecognizer.startListening(this);
        }

        mTip.setText("准备中...");
    }

    //听写监听器----------------------------------------------------------------------------------------------------------
    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        mTip.setText("正在聆听中...");
    }

    @Override
    public void onBeginOfSpeech() {
        mTip.setText("等待说话...");
        mVoiceImage.setImageResource(R.drawable.ani_voice_recode);
        // After setImageResource, the drawable is the animation list, which is cast and started
        // here; onEndOfSpeech and stop use this same reference.
        mAnimationDrawable = (AnimationDrawable) mVoiceImage.getDrawable();
        mAnimationDrawable.start();
    }

    @Override
    public void onEndOfSpeech() {
        mTip.setText("正在准备结果,请稍等...");
        // This relies on onBeginOfSpeech having run first to assign the animation.
        mAnimationDrawable.stop();
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        // Each partial result is merged into mResults, and text is the join of everything received
        // so far.
        String text = printResult(results);
        if (isLast) {
            Log.d(TAG, "结果 " + text);
            mResults.clear();
            String path = mRecognizer.getParameter("asr_audio_path");
            File file = new File(path);
            // The listener is notified and the dialog dismissed only when the PCM recording
            // exists; otherwise the dialog stays open.
            if (file.exists()) {
                //将语音源文改为amr
                String amrFileName = file.getName().substring(0, file.getName().lastIndexOf(".")) + ".amr";
                String amrFilePath = Constans.voicePath + amrFileName;
                AmrEncoder.pcm2Amr(path,amrFilePath);
                //删除语音源文件
                boolean delete = file.delete();
                Log.d(TAG,"语音源文件删除："+ delete);

                int second = getVoiceDuration(amrFilePath);
                String _text = "";
                if (text.length() != 0) {
                    // Drops the final character, so "你好。" becomes "你好". The length check stops an
                    // empty transcript from reaching substring(0, -1).
                    _text = text.substring(0, text.length() - 1);//去掉句号
                }
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(false, amrFilePath, _text, second);
                }
                dismiss();

            }
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        // Shows the SDK's error description, then reports isError as true with a null path and
        // text and zero seconds.
        Toast.makeText(getContext(), speechError.getErrorDescription(), Toast.LENGTH_SHORT).show();
        if (!mResults.isEmpty()) {
            mResults.clear();
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss(true, null, null, 0);
        }
        dismiss();
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    //初始化监听器------------------------------------------------------------------------------------------------
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.e(TAG, "SpeechRecognizer init() failed");
            }
        }
    };

    private String printResult(RecognizerResult results) {
        String text = parseReconizerResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON fails to parse, sn stays null and the text is stored under the null key,
            // which a LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mResults.keySet()) {
            resultBuffer.append(mResults.get(key));
        }
        return resultBuffer.toString();
    }

    private String parseReconizerResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            // Expects a ws array whose entries each hold a cw candidate array with a w string; for
            // example, [{cw:[{w:"你"}]},{cw:[{w:"好"}]}] yields "你好". A missing key ends parsing,
            // and the words gathered so far are returned.
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public interface OnDismissListener {
        public void onDismiss(boolean isError, String filePath, String text, int seconds);
    }

    public interface OnSpeechCallBack {
        void onSuccess(String s);
    }

    /**
     * 获取录音文件时长
     * @param filePath
     * @return
     */
    private int getVoiceDuration(String filePath) {
        // Whole seconds, truncated: a getDuration of 3750 ms gives 3. Any failure leaves the
        // result at 0.
        int second = 0;
        int ms = 1000;
        MediaPlayer player = new MediaPlayer();
        try {
            player.reset();
            player.setDataSource(filePath);
            player.prepare();
            second = player.getDuration() / ms;
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }

        return second;
    }

    /**
     * Halts listening and the animation. Both are null-checked, so this can be called before
     * speech begins.
     */
    public void stop(){
        if (mRecognizer != null){
            if (mRecognizer.isListening()){
                mRecognizer.stopListening();
            }
        }

        if (mAnimationDrawable != null){
            if (mAnimationDrawable.isRunning()){
                mAnimationDrawable.stop();
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops listening whenever the dialog stops, for example on dismiss; unlike stop(), it
        // leaves the animation alone.
        super.onStop();
        if (mRecognizer != null){
            if (mRecognizer.isListening()){
                mRecognizer.stopListening();
            }
        }
    }
}
