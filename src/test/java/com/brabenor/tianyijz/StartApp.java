/*
 * Runs the app once with native graphics. It starts MainActivity against the local backend and
 * waits until the first list row and its picture are shown. It then prints every visible,
 * non-empty text in the window's view tree and saves a PNG of the whole window.
 */
package com.brabenor.tianyijz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// 启动应用:后台替身在本机,MainActivity 打开第一屏,打印它的文字并截图。运行:mvn -B -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void showsFirstScreen() throws Exception {
        MainActivity activity = start();
        final RecyclerView rv = page(activity).findViewById(R.id.rv);
        // Waits for the first row, then for its picture, so the screenshot is not taken while the
        // image is still loading.
        waitUntil(() -> rv.getChildCount() > 0);
        waitUntil(() -> ((android.widget.ImageView) rv.getChildAt(0).findViewById(R.id.iv_pic)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap matches the decor view's laid-out size. Native graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        System.out.println("截图: " + file.getAbsolutePath());
    }

    static void print(View view) {
        // Skips invisible and gone views together with their whole subtree. The walk is depth
        // first, so texts print in view-tree order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
