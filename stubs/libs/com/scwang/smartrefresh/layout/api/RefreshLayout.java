// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): what the listeners are handed.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Declares only three of the many methods of the library's RefreshLayout interface.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
