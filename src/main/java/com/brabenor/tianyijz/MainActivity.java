/*
 * Hosts four tab pages under a bottom navigation bar and shows only the selected one. onCreate
 * first takes back any fragments the FragmentManager restored under the tags "0" to "3", so a
 * recreated activity reuses them instead of adding second copies. It then builds the bar and shows
 * tab 0. Each tab selection calls showFragment, which in one transaction adds the chosen fragment
 * on first use or shows it again, and hides every other fragment already added.
 */
package com.brabenor.tianyijz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.brabenor.tianyijz.fragment.HomeFragment;
import com.brabenor.tianyijz.fragment.MeFragment;
import com.brabenor.tianyijz.fragment.ZjzFragment;
import com.brabenor.tianyijz.fragment.ZxFragment;

public class MainActivity extends AppCompatActivity {
    BottomNavigationBar navigationBar;
    /**
     * The index in this array is the tab position and, as a string, the fragment's tag. The order
     * must match the four bar items added below.
     */
    Fragment[] fragments = {new HomeFragment(), new ZjzFragment(), new ZxFragment(), new MeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 重建时沿用系统恢复的 fragment
        for (int i = 0; i < fragments.length; i++) {
            // These are the same tags that showFragment gives; for example, tab 2 is added as "2".
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (fragment != null) {
                fragments[i] = fragment;
            }
        }
        navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.addItem(new BottomNavigationItem(android.R.drawable.ic_menu_recent_history, "最新"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_view, "热门"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_gallery, "广场"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_myplaces, "我的"))
                .setFirstSelectedPosition(0)
                .initialise();
        navigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
            }
        });
        // The listener is set after initialise, so tab 0 has to be shown by hand. After recreation
        // this call also hides any restored fragment of another tab.
        showFragment(0);
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_content, fragments[i], String.valueOf(i));
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction before returning, so isAdded is already true on the
        // next tab switch.
        transaction.commitNow();
    }

    /**
     * The tests select tabs through this getter.
     */
    public BottomNavigationBar getNavigationBar() {
        return navigationBar;
    }
}
