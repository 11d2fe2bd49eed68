/*
 * Checks that each entry on the main screen starts another screen, once logged out and once with a
 * login already stored in preferences. Each test reaches the main screen through launch(); each id
 * is then clicked on that same activity, and next() must find a newly started screen, build it and
 * show it.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.zalvilia.zhuanhu.Common.SPUtils;

import org.junit.Test;

/** Every entry of the main screen opens its screen, logged out and logged in. */
public class MainScreenTest extends BaseJob {
    /**
     * Entries tried with no login; the logged-out test also taps the separate not-logged-in entry.
     */
    private static final int[] ALWAYS = {R.id.btn_merchant_server, R.id.btn_need_hall, R.id.btn_special,
            R.id.btn_investment, R.id.btn_find_people, R.id.btn_more_hotsale, R.id.btn_search,
            R.id.btn_shop_car, R.id.btn_youliao, R.id.btn_publish, R.id.btn_publish_task,
            R.id.btn_message_center};
    /**
     * Entries only reachable with a stored login; they are tried only in the logged-in test.
     */
    private static final int[] LOGGED_IN = {R.id.btn_person, R.id.btn_personal_details,
            R.id.btn_my_publish_task, R.id.btn_my_competitive, R.id.btn_my_buying_service,
            R.id.btn_my_sale_service, R.id.btn_wait_change_price, R.id.btn_my_collecting,
            R.id.btn_me_youliao, R.id.btn_assert_manage, R.id.btn_records, R.id.btn_records_money,
            R.id.btn_store, R.id.btn_set};

    @Test
    public void loggedOutEntriesOpen() throws Exception {
        Activity main = launch();
        // Logged out, the logged-in panel is hidden; this checks the login state before any entry
        // is tapped.
        assertEquals(View.GONE, main.findViewById(R.id.ll_me_login).getVisibility());
        for (int id : ALWAYS) {
            opens(main, id);
        }
        opens(main, R.id.btn_me_nologin);
    }

    @Test
    public void loggedInEntriesOpen() throws Exception {
        // the login as LoginActivity stores it, for the seed's first member
        SPUtils.put(app(), "islogin", true);
        // These keys must be written before launch(), because the main screen reads the login
        // state when it is built.
        SPUtils.put(app(), "auth_token", "seed-token-1");
        SPUtils.put(app(), "member_id", "1");
        SPUtils.put(app(), "is_seller", "0");
        Activity main = launch();
        // Logged in, the not-logged-in entry is hidden, the reverse of the check in the logged-out
        // test.
        assertEquals(View.GONE, main.findViewById(R.id.btn_me_nologin).getVisibility());
        for (int id : LOGGED_IN) {
            opens(main, id);
        }
    }

    /**
     * next() fails if the click started nothing; the decor-view check then confirms the new screen
     * was actually built.
     */
    private void opens(Activity main, int id) throws InterruptedException {
        click(main, id);
        Activity screen = next();
        assertNotNull(screen.getWindow().getDecorView());
    }
}
