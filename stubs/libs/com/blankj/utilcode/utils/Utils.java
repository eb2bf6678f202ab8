// Stand-in for utilcode 1.x (com.blankj:utilcode, not served): init keeps the application context for ToastUtils.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
