/*
 * A single-method callback that hands an SMS content string to whoever receives it.
 */
package com.qualetia.plant.util.sms;

public interface SmsResponseCallback {
    void onCallbackSmsContent(String s);
}
