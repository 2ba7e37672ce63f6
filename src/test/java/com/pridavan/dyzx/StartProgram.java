/*
 * Drives the app from launch by hand. Each screen is built with Robolectric, given time through
 * the rule's idle and captured by show, and then the activity it starts is built in turn. show
 * prints the texts Screens.shownTexts finds and writes a numbered PNG, so the file order follows
 * the path through the program. Once on the main screen, the tabs are opened by their resource
 * labels.
 */
package com.pridavan.dyzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pridavan.dyzx.activity.SplashActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the program under Robolectric against the server
 * stand-in, from MyApplication and SplashActivity (consent given) to StudentMainActivity and its
 * four tabs, printing each screen's texts and writing a PNG of each to target/screens.
 * Not a test of the suite: run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartProgram {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    private final File screens = new File("target/screens");
    /**
     * Numbers the PNGs in the order they are taken; the third capture, for example, becomes
     * 03-<name>.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        // At most ten steps. A step in which nothing starts still counts, so the loop ends even if
        // the app never reaches the main screen.
        for (int step = 0; step < 10 && !(activity instanceof StudentMainActivity); step++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog is still returned after it has been answered, so isShowing keeps
            // an answered dialog from being clicked again.
            if (dialog != null && dialog.isShowing()) {
                show("dialog", dialog.getWindow().getDecorView());
                Screens.click(dialog.getWindow().getDecorView(), "同意");
                server.idle();
            }
            // Robolectric records intents instead of starting them, so each next screen is built
            // here from the recorded intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            // Needs an explicit component. The class name is loaded and checked to be an Activity
            // before it is built.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            show(activity);
        }
        // Only on the main screen are the location dialog and the tabs handled; otherwise the run
        // just prints what it saw.
        if (activity instanceof StudentMainActivity) {
            // The home feed asks whether to use the location: declined, as a new user may.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show("dialog", dialog.getWindow().getDecorView());
                Screens.click(dialog.getWindow().getDecorView(), "取消");
                server.idle();
                show(activity);
            }
            for (String tab : tabLabels(activity)) {
                Screens.click(activity.getWindow().getDecorView(), tab);
                server.idle();
                show(activity);
            }
        }
        System.out.println("Requests the app sent to the server stand-in:\n" + server.requests());
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    private void show(Activity activity) throws Exception {
        // Idles first, so the screen's requests are answered and drawn before its texts and
        // picture are taken.
        server.idle();
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        Screens.shownTexts(root, texts);
        texts.removeIf(String::isEmpty);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // A root that has not been laid out yet has size zero. It then falls back to 1080 by 1920
        // pixels, which is the configured 360 by 640 dp at xxhdpi's three pixels per dp.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<String> tabLabels(Activity activity) {
        List<String> labels = new ArrayList<>();
        // The labels are read from the app's resources, so they match the tab texts as shown.
        for (int id : new int[]{www.yishanxiang.R.string.home, www.yishanxiang.R.string.exclcust,
                www.yishanxiang.R.string.ybdoctorai, www.yishanxiang.R.string.mine}) {
            labels.add(activity.getString(id));
        }
        return labels;
    }
}
