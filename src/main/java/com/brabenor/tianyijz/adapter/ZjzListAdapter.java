/*
 * A list adapter that adds nothing to the shared news-list adapter.
 */
package com.brabenor.tianyijz.adapter;

import android.content.Context;

// 热门资讯列表
public class ZjzListAdapter extends NewsListAdapter {
    public ZjzListAdapter(Context context) {
        super(context);
    }
}
