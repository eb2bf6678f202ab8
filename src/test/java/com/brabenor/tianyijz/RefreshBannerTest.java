/*
 * Drives the refresh layout and the banner with synthetic touches and a controlled main looper. A
 * pull up must append the next page only when the list is at its end, and a pull down must reload
 * page one. A failed refresh must empty the list, and destroying screens with a refresh pending
 * must not crash. The banner must open a link on tap and turn by itself.
 */
package com.brabenor.tianyijz;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshBannerTest extends AppTestCase {

    // 手指从 fromY 拖到 toY,松手后等待 wait 毫秒
    static void drag(View view, float fromY, float toY, long wait) {
        // All events share one down time. The ten moves are spaced 10 ms apart in equal steps; for
        // example, from 400 to 100 each move goes 30 px up, always at x 100.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 100, toY, 0));
        // Advances the main looper clock by wait ms, so delayed work such as the refresh request
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
    }

    @Test
    public void pullUpAtTheEndAppendsNextPageAndPullDownReloadsPageOne() throws Exception {
        MainActivity activity = start();
        View page = page(activity);
        final RecyclerView rv = page.findViewById(R.id.rv);
        final List<String> first = titles(1, 0);
        waitUntil(() -> rows(rv).equals(first));
        View fresh = page.findViewById(R.id.fresh);
        // The list sits inside a scrolling view two levels up, and that view is the one scrolled
        // to the end.
        View scroll = (View) rv.getParent().getParent();

        // A pull up while not at the end must not load more. The sleep and idle give any wrong
        // request time to change the rows before they are compared.
        drag(fresh, 400, 100, 1100);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, rows(rv));

        // A very large offset puts the content at its end.
        scroll.scrollTo(0, 100000);
        drag(fresh, 400, 100, 1100);
        final List<String> both = new ArrayList<>(first);
        // After loading more, the list must show page one followed by titles 15 to 29 of type 1.
        both.addAll(titles(1, 15));
        waitUntil(() -> rows(rv).equals(both));

        scroll.scrollTo(0, 0);
        // A pull down from the top refreshes and replaces the appended rows with page one.
        drag(fresh, 100, 400, 1100);
        waitUntil(() -> rows(rv).equals(first));
    }

    @Test
    public void failedRefreshLeavesNoOldRows() throws Exception {
        MainActivity activity = start();
        for (int tab = 0; tab < 3; tab++) {
            activity.getNavigationBar().selectTab(tab);
            final RecyclerView rv = page(activity).findViewById(R.id.rv);
            waitUntil(() -> rv.getChildCount() > 0);
            // 后台不可用时刷新
            server.stop(0);
            // finally restarts the server even when the wait times out, so later tabs and tests
            // still have a backend; the static field gets the new instance.
            try {
                drag(page(activity).findViewById(R.id.fresh), 100, 400, 1100);
                // A refresh that fails while the server is stopped must clear the list, not keep
                // the old rows.
                waitUntil(() -> rv.getChildCount() == 0);
            } finally {
                server = BackendServer.start();
            }
        }
    }

    @Test
    public void leavingBeforeTheAnswersArriveDoesNotCrash() throws Exception {
        for (int tab = 0; tab < 3; tab++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.get().getNavigationBar().selectTab(tab);
            // A wait of 0 starts the pull, but no delayed work runs before the activity is
            // destroyed.
            drag(page(controller.get()).findViewById(R.id.fresh), 100, 400, 0);
            controller.pause().stop().destroy();
        }
        // 刷新的请求在界面关闭后才发出
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Gives real time for requests on other threads to finish, then idles to deliver their
        // results to the destroyed screens. The test passes if nothing throws.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerTurnsByItselfAndOpensLinkOnTap() throws Exception {
        MainActivity activity = start();
        final ViewPager pager = (ViewPager) ((ViewGroup) page(activity).findViewById(R.id.banner)).getChildAt(0);
        // Waits until the pager has created a page view that can be tapped.
        waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/p11", intent.getDataString());

        // After 4 s the banner has turned once, to item 1. By 12 s it is back at item 0, which
        // shows it wraps past its last picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, pager.getCurrentItem());
    }
}
