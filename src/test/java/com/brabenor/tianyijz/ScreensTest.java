/*
 * Checks the home shortcuts, the mine page entries, the about screen and the feedback screen
 * through clicks and the intents they start. A shortcut on the first tab must switch the bottom
 * bar to another tab, and the recommend entry must open HomeActivity listing type 4 news. Mine
 * entries open their screens or show a toast. Feedback must reject blank text, and otherwise send
 * the text by mail and finish.
 */
package com.brabenor.tianyijz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabenor.tianyijz.activity.AboutMeActivity;
import com.brabenor.tianyijz.activity.HelpActivity;
import com.brabenor.tianyijz.activity.HomeActivity;
import com.brabenor.tianyijz.activity.YjfkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestCase {

    /**
     * Reads the title bar text found under the given root view.
     */
    static String title(View page) {
        return ((TextView) page.findViewById(R.id.title_name)).getText().toString();
    }

    // 点击后打开的页面
    static String opened(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only the intent
        // from this click; null means the click started nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void shortcutsSelectTabsAndRecommendListsType4News() throws Exception {
        MainActivity activity = start();
        int[] shortcuts = {R.id.tv_jing_xuan, R.id.tv_gong_lv, R.id.tv_mine};
        String[] titles = {"热门", "广场", "我的"};
        for (int i = 0; i < 3; i++) {
            // Goes back to the first tab on each pass, because the shortcuts live on that page.
            activity.getNavigationBar().selectTab(0);
            page(activity).findViewById(shortcuts[i]).performClick();
            // The visible page's title shows that the shortcut switched tabs.
            assertEquals(titles[i], title(page(activity)));
        }

        activity.getNavigationBar().selectTab(0);
        // Provides the expected class name and then starts HomeActivity with the same intent.
        Intent intent = new Intent(activity, HomeActivity.class);
        assertEquals(intent.getComponent().getClassName(), opened(activity, page(activity).findViewById(R.id.tv_tui_jian)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // HomeActivity's title bar is found through the window's decor view.
        assertEquals("推荐", title(home.getWindow().getDecorView()));
        final RecyclerView rv = home.findViewById(R.id.rv);
        // Recommend lists the first 15 titles of type 4.
        final List<String> expected = titles(4, 0);
        waitUntil(() -> rows(rv).equals(expected));
    }

    @Test
    public void mineItemsOpenTheirScreensOrToast() throws Exception {
        MainActivity activity = start();
        activity.getNavigationBar().selectTab(3);
        View page = page(activity);
        assertEquals(YjfkActivity.class.getName(), opened(activity, page.findViewById(R.id.yqhy_btn)));
        assertEquals(HelpActivity.class.getName(), opened(activity, page.findViewById(R.id.bzzx_btn)));
        assertEquals(AboutMeActivity.class.getName(), opened(activity, page.findViewById(R.id.gywm_btn)));
        // Check for updates starts nothing and only shows a toast.
        assertNull(opened(activity, page.findViewById(R.id.jcgx_btn)));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        AboutMeActivity about = Robolectric.setupActivity(AboutMeActivity.class);
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        // The about text must end with the same version line the mine page shows.
        assertTrue(((TextView) about.findViewById(R.id.tv_text)).getText().toString().endsWith("当前版本:1.0.0"));
        about.findViewById(R.id.title_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsFilledTextByMail() {
        YjfkActivity yjfk = Robolectric.setupActivity(YjfkActivity.class);
        EditText content = yjfk.findViewById(R.id.et_content);
        // Whitespace-only text counts as empty, so submit must refuse it.
        content.setText("  ");
        yjfk.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // When the text is refused, the screen stays open and no mail intent is started.
        assertFalse(yjfk.isFinishing());
        assertNull(shadowOf(yjfk).getNextStartedActivity());

        content.setText("希望增加夜间模式");
        yjfk.findViewById(R.id.btn_submit).performClick();
        Intent mail = shadowOf(yjfk).getNextStartedActivity();
        // The mail is an ACTION_SENDTO with a mailto URI that carries the typed text as
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("希望增加夜间模式", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending the mail finishes the screen.
        assertTrue(yjfk.isFinishing());
    }
}
