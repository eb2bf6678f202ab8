/*
 * Application entry point: at startup it hands the application context to the utility library
 * whose helpers other screens call.
 */
package com.brabenor.tianyijz;

import android.app.Application;

import com.blankj.utilcode.utils.Utils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
