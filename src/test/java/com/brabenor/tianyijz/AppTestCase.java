/*
 * Shared base for the Robolectric tests. One local backend server is started before each test
 * class and stopped after it. Static helpers start MainActivity, pump the main looper until a
 * condition holds, find the visible tab page, and read the list's titles. Another helper computes
 * the expected titles straight from the server's data file, which the subclasses compare against
 * what the screens show.
 */
package com.brabenor.tianyijz;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

// 测试共用:启动后台替身和 MainActivity,等待界面显示数据
public abstract class AppTestCase {
    /**
     * Static so that the class-level start and stop methods, and the tests that restart the
     * server, all share one instance.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    static MainActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the first tab is already
        // shown when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each pass idles the main looper so posted results can run, then
        // sleeps 20 ms to let background threads make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("界面没有显示数据");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // 当前显示的 tab 页
    static View page(MainActivity activity) {
        // Runs pending main-thread work first, so a tab switch just made is reflected in
        // isVisible.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Returns the first visible fragment; MainActivity hides all but the selected tab.
                return fragment.getView();
            }
        }
        return null;
    }

    // 列表显示的标题
    static List<String> rows(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        // Reads only the child views currently attached, so rows that are not laid out are not
        // included.
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    // 后台替身数据里该类型资讯的标题,从第 from 条起最多 15 条
    static List<String> titles(int type, int from) throws Exception {
        List<String> titles = new ArrayList<>();
        JsonObject db = new Gson().fromJson(new FileReader(new File(BackendServer.DIR, "data.json")), JsonObject.class);
        for (JsonElement news : db.getAsJsonArray("news")) {
            if (news.getAsJsonObject().get("type").getAsInt() == type) {
                titles.add(news.getAsJsonObject().get("title").getAsString());
            }
        }
        // Returns a clamped sublist. For example, 20 matching titles with from 15 gives titles 15
        // to 19, and a from past the end gives an empty list.
        return titles.subList(Math.min(from, titles.size()), Math.min(from + 15, titles.size()));
    }
}
