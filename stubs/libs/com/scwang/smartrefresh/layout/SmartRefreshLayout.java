// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the support library's
// SwipeRefreshLayout takes the pull down, which refreshes on release; a pull up at the content's end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean autoLoadMore = true;
    private boolean loading;
    private View content;
    private float downY;
    private final float pullDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的内容;下拉的圆圈会被移到最后
        content = getChildAt(getChildCount() - 1);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    // 自动加载:手指在内容底部抬起即加载,不必上拉
    public void setEnableAutoLoadMore(boolean enable) {
        // In this stub, auto load fires only when a touch ends with the content at its end.
        // SmartRefreshLayout instead starts loading as the list scrolls to its bottom.
        autoLoadMore = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean refreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (!refreshing && isRefreshing() && refreshListener != null) {
                // SwipeRefreshLayout 接受了这次下拉
                refreshListener.onRefresh(this);
            } else if (loadMoreListener != null && !loading && !content.canScrollVertically(1)
                    && (autoLoadMore || downY - ev.getY() > pullDistance)) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return handled;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
