package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.main.WelcomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Base of the job tests: a fresh backend replacement for each test, and the moves a person makes
 * (start the app, tap, type, follow the screen that opens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseJob {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        backend.reset();
        // screens of earlier tests stay subscribed to the default EventBus: start with a new one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher with the guide already seen and follows the start chain to the main screen. */
    protected Activity launch() throws InterruptedException {
        SPUtils.put(app(), "isfirst", false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity splash = next();
        return next();
    }

    /** Waits for the next screen the app starts, creates and shows it. */
    protected Activity next() throws InterruptedException {
        final Intent[] started = {null};
        Screens.settle(10_000, () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", started[0]);
        return open(started[0]);
    }

    /** Creates and shows the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) throws InterruptedException {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending replies from the backend arrive (a short, bounded wait). */
    protected static void settle() throws InterruptedException {
        Screens.settle(300, null);
    }

    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        Screens.settle(10_000, done);
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger drags the list's end upwards (SpringView's load-more). */
    protected static void pullUp(ListView list) throws InterruptedException {
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        drag(list, 400, 100);
    }

    /** A finger drags the list's top downwards (SpringView's refresh). */
    protected static void pullDown(ListView list) throws InterruptedException {
        drag(list, 100, 400);
    }

    private static void drag(ListView list, int fromY, int toY) throws InterruptedException {
        View spring = (View) list.getParent();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}})
            spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        settle();
    }

    /** Logs in through the real login screen, as a person would. */
    protected void login(String mobile, String password) throws InterruptedException {
        Activity login = open(new Intent(app(), LoginActivity.class));
        type(login, R.id.activity_login_mobile, mobile);
        type(login, R.id.activity_login_password, password);
        click(login, R.id.activity_login_btnlogin);
        waitFor(login::isFinishing);
        settle();
        shadowOf(app()).clearNextStartedActivities();
    }
}
