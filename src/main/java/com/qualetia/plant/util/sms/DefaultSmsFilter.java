/*
 * Passes the SMS content through unchanged and ignores the receiving number.
 */
package com.qualetia.plant.util.sms;

public class DefaultSmsFilter implements SmsFilter {
    @Override
    public String filter(String number, String smsContent) {
        return smsContent;
    }
}
