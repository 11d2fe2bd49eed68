/*
 * Boots one activity of the app under Robolectric with native graphics on a 360x640dp xhdpi
 * screen, waits for pending work, prints every visible text and writes a PNG screenshot. The
 * activity is the one the manifest resolves for a MAIN/LAUNCHER intent in this package, unless the
 * "activity" system property names another. The "settleMillis" and "shot" properties set the wait
 * and the output file.
 */
package com.zalvilia.zhuanhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

/**
 * "Start the program": runs the backend replacement, boots the manifest's launcher activity under
 * Robolectric, prints the texts on screen and saves a screenshot. Not matched by surefire's default
 * includes; run with  mvn -q test -Dtest=LaunchApp [-Dshot=shot.png] [-Dactivity=fully.qualified.Activity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Called for its side effect, before the activity is built, so the backend replacement is
        // running when the screen sends its first requests.
        Backend.shared();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // With flags 0 this gives the best match, or null when the manifest declares no launcher
        // for this package.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        String activityName = System.getProperty("activity", launcher.activityInfo.name);
        // The intent keeps its MAIN action and launcher category but now names the chosen class,
        // so an overriding activity gets the same intent a launcher would send.
        main.setClassName(context, activityName);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activityName);
        // setup() creates, starts, resumes and shows the activity; the controller is closed when
        // the block ends.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, main).setup()) {
            // Waits settleMillis, 1000 ms by default, with no stop condition, so replies from the
            // backend can fill the screen before it is read.
            Screens.settle(Long.getLong("settleMillis", 1_000L), null);
            Activity activity = controller.get();
            System.out.println("=== launched " + cls.getName() + " ===");
            for (String text : Screens.visibleTexts(activity)) {
                System.out.println("  | " + text);
            }
            File png = new File(System.getProperty("shot", "target/screenshots/launch.png"));
            // The default path is relative to the working directory:
            // target/screenshots/launch.png.
            Screens.capture(activity, png);
            System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
        }
    }
}
