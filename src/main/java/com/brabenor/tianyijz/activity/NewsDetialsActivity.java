/*
 * Shows the news text that the list screen passed in the "txt" extra as a titled text page.
 */
package com.brabenor.tianyijz.activity;

import android.os.Bundle;

import com.brabenor.tianyijz.R;

public class NewsDetialsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(R.string.title_details, getIntent().getStringExtra("txt"));
    }
}
