/*
 * Checks tab switching in MainActivity. The first tab must be shown on start and the mine tab
 * after selecting position 3. A recreated activity must show exactly one page, the first tab, even
 * though another tab was selected before recreation.
 */
package com.brabenor.tianyijz;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    @Test
    public void startsOnNewestTabAndSwitchesToMine() throws Exception {
        MainActivity activity = start();
        assertEquals("最新", ((TextView) page(activity).findViewById(R.id.title_name)).getText().toString());

        // selectTab fires the bar's listener, which runs showFragment(3).
        activity.getNavigationBar().selectTab(3);
        assertEquals("我的", ((TextView) page(activity).findViewById(R.id.title_name)).getText().toString());
        assertEquals("当前版本:1.0.0", ((TextView) page(activity).findViewById(R.id.app_version)).getText().toString());
    }

    @Test
    public void recreatedActivityShowsOnlyTheFirstTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().getNavigationBar().selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation restores the fragments under their tags. onCreate picks them up, and
        // showFragment(0) hides the restored tab 3.
        controller.recreate();
        int shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            shown += fragment.isVisible() ? 1 : 0;
        }
        // Counting visible fragments catches the case where both the first tab and the restored
        // tab are shown at once.
        assertEquals(1, shown);
        assertEquals("最新", ((TextView) page(controller.get()).findViewById(R.id.title_name)).getText().toString());
    }
}
