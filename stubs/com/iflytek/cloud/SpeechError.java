// Stand-in for iFlytek's SpeechError
package com.iflytek.cloud;

/**
 * This is a plain class here, while iFlytek's SpeechError extends Exception, so this one cannot be
 * thrown.
 */
public class SpeechError {
    private final int mCode;
    private final String mDescription;

    public SpeechError(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    public int getErrorCode() {
        return mCode;
    }

    public String getErrorDescription() {
        return mDescription;
    }
}
