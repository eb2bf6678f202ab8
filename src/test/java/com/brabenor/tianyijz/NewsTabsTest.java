/*
 * Checks the three news tabs and the home page against the backend data. Each tab's list must show
 * the first page of its news type, and each banner pager must hold the expected number of
 * pictures. Only the third tab may lay rows out in two columns. It also checks that tapping a home
 * image starts a view intent with a link, and that tapping a row opens the details screen with
 * that item's text.
 */
package com.brabenor.tianyijz;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabenor.tianyijz.activity.NewsDetialsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest extends AppTestCase {

    @Test
    public void eachTabShowsItsBannerAndPageOneOfItsNews() throws Exception {
        MainActivity activity = start();
        // Expected banner picture counts for tabs 0, 1 and 2, in that order.
        int[] pictures = {3, 2, 2};
        for (int tab = 0; tab < 3; tab++) {
            activity.getNavigationBar().selectTab(tab);
            View page = page(activity);
            final RecyclerView rv = page.findViewById(R.id.rv);
            // The news type is the tab index plus one; for example, tab 2 lists the first 15
            // titles of type 3.
            final List<String> expected = titles(tab + 1, 0);
            waitUntil(() -> rows(rv).equals(expected));
            // The banner's first child is its ViewPager.
            final ViewPager pager = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
            // The adapter is set only once the banner data has been applied, so the count is read
            // after it appears.
            waitUntil(() -> pager.getAdapter() != null);
            assertEquals(pictures[tab], pager.getAdapter().getCount());
            View first = rv.getChildAt(0);
            // With two columns the second row sits beside the first at the same top; with one
            // column it sits below the first.
            View second = rv.getChildAt(1);
            // 广场两列,其余一列
            assertEquals(tab == 2, second.getTop() == first.getTop() && second.getLeft() > first.getLeft());
        }
    }

    @Test
    public void homeImagesShowType4AndOpenTheirLinks() throws Exception {
        MainActivity activity = start();
        View page = page(activity);
        final android.widget.ImageView img3 = page.findViewById(R.id.iv_img3);
        // Waits until the third home image has a drawable before tapping the first one.
        waitUntil(() -> img3.getDrawable() != null);
        page.findViewById(R.id.iv_img1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/p41", intent.getDataString());
    }

    @Test
    public void rowTapOpensItsDetails() throws Exception {
        MainActivity activity = start();
        activity.getNavigationBar().selectTab(1);
        final RecyclerView rv = page(activity).findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() > 0);
        // Taps the second row, so the details must show the second item's text.
        rv.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetialsActivity.class.getName(), intent.getComponent().getClassName());

        // Starts the details screen with the exact intent the tap produced, so its extras reach
        // the screen.
        NewsDetialsActivity details = Robolectric.buildActivity(NewsDetialsActivity.class, intent).setup().get();
        assertEquals("热门资讯2的详细内容。", ((TextView) details.findViewById(R.id.tv_text)).getText().toString());
        // The back button in the title bar must finish the screen.
        details.findViewById(R.id.title_back).performClick();
        assertTrue(details.isFinishing());
    }
}
