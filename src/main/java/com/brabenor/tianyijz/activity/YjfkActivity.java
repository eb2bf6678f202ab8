/*
 * Feedback screen: on submit it trims the typed text and, if any is left, hands it to a mail app
 * as the message body, addressed to the feedback mailbox from resources, then closes itself.
 */
package com.brabenor.tianyijz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.brabenor.tianyijz.R;

// 意见反馈:交给邮件应用发送
public class YjfkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjfk);
        initTitle(R.string.title_yjfk);
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                // Input made only of spaces trims to empty, so it gets the same toast and nothing
                // is sent.
                if (content.isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.yjfk_empty));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.yjfk_mail)));
                intent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(intent);
                // The screen closes right after handing off, so returning from the mail app goes
                // to the previous screen.
                finish();
            }
        });
    }
}
