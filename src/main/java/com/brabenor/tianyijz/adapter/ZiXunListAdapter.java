/*
 * A list adapter that adds nothing to the shared news-list adapter.
 */
package com.brabenor.tianyijz.adapter;

import android.content.Context;

// 广场资讯列表
public class ZiXunListAdapter extends NewsListAdapter {
    public ZiXunListAdapter(Context context) {
        super(context);
    }
}
