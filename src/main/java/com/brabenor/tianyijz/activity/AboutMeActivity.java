/*
 * Shows the about page as a titled text page, filling the about template with the installed app's
 * version name.
 */
package com.brabenor.tianyijz.activity;

import android.os.Bundle;

import com.blankj.utilcode.utils.AppUtils;
import com.brabenor.tianyijz.R;

public class AboutMeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(R.string.gywm, getString(R.string.about_text, AppUtils.getAppVersionName(this)));
    }
}
