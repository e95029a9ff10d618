package com.qualetia.plant.util.sms;

/**
 * 短信过滤器
 */

public interface SmsFilter {

    /**
     *
     * @param number      接收到短信的号码
     * @param smsContent  短信内容
     * @return 返回需要显示在对话框的内容
     */
    String filter(String number, String smsContent);

}
