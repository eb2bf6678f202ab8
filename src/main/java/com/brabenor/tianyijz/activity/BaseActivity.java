/*
 * Base for secondary screens: it wires the title bar's text and a back button that closes the
 * screen, and can turn a screen into a titled plain-text page.
 */
package com.brabenor.tianyijz.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brabenor.tianyijz.R;

// 二级页面共用:标题栏的标题和返回键
public class BaseActivity extends AppCompatActivity {

    protected void initTitle(int title) {
        ((TextView) findViewById(R.id.title_name)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 文字页面:资讯详情、帮助中心、关于我们
    protected void showText(int title, String text) {
        // The layout must be set before initTitle runs, because initTitle looks up the title views
        // inside this layout.
        setContentView(R.layout.activity_text);
        initTitle(title);
        ((TextView) findViewById(R.id.tv_text)).setText(text);
    }
}
