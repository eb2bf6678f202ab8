/*
 * Shows the help text from string resources as a titled text page.
 */
package com.brabenor.tianyijz.activity;

import android.os.Bundle;

import com.brabenor.tianyijz.R;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(R.string.bzzx, getString(R.string.help_text));
    }
}
