/*
 * Shows toasts through the application context stored by init, which UserInfoManger.init calls.
 */
package com.and.yzy.frame.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** duration毫秒，超过2秒按长提示 */
    public static void showErrorToast(String msg, int duration) {
        // Only two lengths exist, so the milliseconds just pick one: 2000 gives short and 2001
        // gives long.
        Toast.makeText(sContext, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
