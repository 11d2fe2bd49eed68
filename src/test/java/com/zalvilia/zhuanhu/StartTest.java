/*
 * Checks the app's first start and a later start under Robolectric. On a fresh install the guide
 * pages through to its last page, whose button finishes the guide. That leads through the splash
 * screen to the main screen, by which point the category cache is saved. When the isfirst
 * preference is already false, the guide finishes at once and goes straight to the splash screen.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.activity.SplashActivity;
import com.zalvilia.zhuanhu.activity.main.MainActivity;
import com.zalvilia.zhuanhu.activity.main.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the first-run guide, the splash screen filling the category cache, the main screen. */
public class StartTest extends BaseJob {

    @Test
    public void freshInstallPagesThroughGuideAndSplashFillsCategoryCache() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The guide has four pages. Setting items 1 to 3 in turn, with settle after each, walks to
        // the last page the way a user would.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            settle();
        }
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<item id>, so item 3
        // is the last page, which holds the button.
        View go = welcome.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":3").getView()
                .findViewById(R.id.btn_gomain);
        assertEquals(View.VISIBLE, go.getVisibility());
        // The cache must be unset before the splash runs, so the later true comes from this start.
        assertFalse(Constant.isSaveCategory(app()));
        go.performClick();
        assertTrue(welcome.isFinishing());

        Activity splash = next();
        assertTrue(splash instanceof SplashActivity);
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        assertTrue(Constant.isSaveCategory(app()));
        // The Survey preference must hold category data containing tc_id.
        assertTrue(SPUtils.get(app(), "Survey", "").toString().contains("tc_id"));
    }

    @Test
    public void secondStartSkipsTheGuide() throws Exception {
        SPUtils.put(app(), "isfirst", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(welcome.isFinishing());
        assertTrue(next() instanceof SplashActivity);
    }
}
