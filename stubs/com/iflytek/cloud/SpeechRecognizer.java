// Stand-in for iFlytek's speech recognizer (no speech cloud here): keeps its parameters, and listening ends in an error
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> mParams = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mListening;

    /**
     * Always returns a recognizer and reports init code 0, whereas iFlytek's returns null when its
     * SpeechUtility was not created first.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) recognizer.mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInit(0);
            }
        });
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return mParams.get(key);
    }

    /**
     * Records no audio and returns 0: no onBeginOfSpeech or onResult follows, only one onError on
     * the next main-loop turn.
     */
    public int startListening(final RecognizerListener listener) {
        mListening = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListening = false;
                listener.onError(new SpeechError(20001, "无法连接语音服务"));
            }
        });
        return 0;
    }

    public boolean isListening() {
        return mListening;
    }

    public void stopListening() {
        mListening = false;
    }

    public void cancel() {
        mListening = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        mListening = false;
        mHandler.removeCallbacksAndMessages(null);
        return true;
    }
}
