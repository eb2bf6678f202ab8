package com.brabenor.tianyijz;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    @Test
    public void startsOnNewestTabAndSwitchesToMine() throws Exception {
        MainActivity activity = start();
        assertEquals("最新", ((TextView) page(activity).findViewById(R.id.title_name)).getText().toString());

        activity.getNavigationBar().selectTab(3);
        assertEquals("我的", ((TextView) page(activity).findViewById(R.id.title_name)).getText().toString());
        assertEquals("当前版本:1.0.0", ((TextView) page(activity).findViewById(R.id.app_version)).getText().toString());
    }
}
