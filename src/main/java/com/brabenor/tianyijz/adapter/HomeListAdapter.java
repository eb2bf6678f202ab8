/*
 * A list adapter that adds nothing to the shared news-list adapter.
 */
package com.brabenor.tianyijz.adapter;

import android.content.Context;

// 推荐/最新资讯列表
public class HomeListAdapter extends NewsListAdapter {
    public HomeListAdapter(Context context) {
        super(context);
    }
}
