/*
 * Runs the chat and message-center screens under Robolectric for members 1, 2 and 3, and checks
 * what shows on screen against the rows in backend.store(). A test logs in as one member, acts,
 * and can log in as another in the same test to see the other side. find only counts text that is
 * both shown and inside the visible area, so shows and tap ignore rows scrolled off or hidden.
 * pullUp fakes the drag that loads the next page.
 */
package com.zalvilia.zhuanhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.activity.main.MessageActivity;
import com.zalvilia.zhuanhu.activity.main.PersonDetilActivity;
import com.zalvilia.zhuanhu.activity.main.SystemMessageDetilsActivity;
import com.zalvilia.zhuanhu.activity.main.TaskMessageDetilsActivity;
import com.zalvilia.zhuanhu.entity.MessagelistData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Store;

/** Message jobs: private messages, chat, the message center's three lists and their details. */
public class MessageJobsTest extends BaseJob {

    @Test
    public void privateMessageFromAProfile() throws Exception {
        login("13800000001", "123456");
        click(launch(), R.id.btn_special);
        Activity list = next();
        waitFor(() -> shows(list, "调查徐汇区奶茶店客流"));
        click(list, R.id.spe_member_avatar);
        Activity person = next();
        assertTrue(person instanceof PersonDetilActivity);
        click(person, R.id.bt_sixin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        settle();
        // Sending with empty content keeps the dialog open and stores no chat, so the content is
        // filled in before the second send.
        assertTrue(dialog.isShowing() && chats().isEmpty());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("你好，想了解一下任务细节");
        dialog.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> "发送成功".equals(toast()));
        assertFalse(dialog.isShowing());
        // Store.pick keeps only the compared keys, so the time and read flag of the stored chat
        // play no part.
        assertEquals(Store.map("from_id", 1L, "to_id", 2L, "msg", "你好，想了解一下任务细节"), Store.pick(chats().get(0), "from_id", "to_id", "msg"));
    }

    @Test
    public void chatFromATaskThenReplyFromTheMessageCenter() throws Exception {
        login("13800000001", "123456");
        click(launch(), R.id.btn_special);
        Activity list = next();
        waitFor(() -> shows(list, "调查徐汇区奶茶店客流"));
        tap(list, "调查徐汇区奶茶店客流");
        Activity detail = next();
        waitFor(() -> shows(detail, "用户小李"));
        click(detail, R.id.chat);
        Activity chat = next();
        assertTrue(chat instanceof MessageActivity);
        // Two spaces count as blank, so the send is refused with a toast and nothing is stored.
        type(chat, R.id.txtmessage, "  ");
        click(chat, R.id.txtsend);
        assertEquals("请输入聊天内容", toast());
        type(chat, R.id.txtmessage, "名单能发我吗？");
        click(chat, R.id.txtsend);
        waitFor(() -> "发送成功".equals(toast()));
        // After a send, the sender's chat screen still has no adapter on its list while the chat
        // row already exists.
        assertNull(((ListView) chat.findViewById(R.id.listview)).getAdapter());
        assertEquals(1, chats().size());

        login("13800000002", "123456");
        click(launch(), R.id.btn_message_center);
        Activity center = next();
        waitFor(() -> shows(center, "名单能发我吗？"));
        TextView unread = center.findViewById(R.id.message_num);
        // Member 2 sees one unread chat in the center, and the badge must be shown and read "1".
        assertTrue(unread.isShown() && unread.getText().toString().equals("1"));
        tap(center, "买家小王");
        Activity talk = next();
        waitFor(() -> shows(talk, "名单能发我吗？"));
        type(talk, R.id.txtmessage, "稍后发你");
        click(talk, R.id.txtsend);
        waitFor(() -> shows(talk, "稍后发你"));
        // Sent and received lines use different views, sen_msg for the reply and msg for the
        // incoming one, which is how the two sides are told apart.
        assertEquals(R.id.sen_msg, find(talk.getWindow().getDecorView(), "稍后发你").getId());
        assertEquals(R.id.msg, find(talk.getWindow().getDecorView(), "名单能发我吗？").getId());
        // Opening the conversation marks member 1's chat as read (1L). The reply is the second
        // chat row, sent by member 2.
        assertEquals(1L, chats().get(0).get("is_read"));
        assertEquals(2L, chats().get(1).get("from_id"));
    }

    @Test
    public void privateListLoadsMoreThanOnePage() throws Exception {
        // Seven new members each send member 1 one chat, and the chats are numbered 1 to 7 in
        // insert order.
        Store s = backend.store();
        for (long i = 1; i <= 7; i++) {
            long id = s.nextId("member");
            s.insert("member", Store.map("member_id", id, "member_nickname", "会员" + i, "member_avatar", ""));
            s.insert("chat_log", Store.map("id", s.nextId("chat_log"), "from_id", id, "to_id", 1L, "msg", "第" + i + "条",
                    "add_time", Store.now(), "is_read", 0L));
        }
        login("13800000001", "123456");
        click(launch(), R.id.btn_message_center);
        Activity center = next();
        ListView list = center.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // The first page holds six conversations. The pull brings the seventh, and index 6 is
        // "第1条", so the earliest inserted one comes last.
        assertEquals(6, list.getAdapter().getCount());
        pullUp(center.findViewById(R.id.lvGroup), list);
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("第1条", ((MessagelistData) list.getAdapter().getItem(6)).getMsg());
    }

    @Test
    public void taskMessageOfABidAndItsLog() throws Exception {
        login("13800000001", "123456");
        click(launch(), R.id.btn_special);
        Activity list = next();
        waitFor(() -> shows(list, "调查徐汇区奶茶店客流"));
        tap(list, "调查徐汇区奶茶店客流");
        Activity detail = next();
        click(detail, R.id.btn_join);
        waitFor(() -> "竞标成功".equals(toast()));

        login("13800000002", "123456");
        click(launch(), R.id.btn_message_center);
        Activity center = next();
        // "任务消息" is one of the center's tab labels, so a plain click on its text switches the
        // list.
        find(center.getWindow().getDecorView(), "任务消息").performClick();
        waitFor(() -> shows(center, "买家小王 竞标了您的任务：调查徐汇区奶茶店客流"));
        assertTrue(shows(center, "订单号：任务1"));
        tap(center, "买家小王 竞标了您的任务");
        Activity log = next();
        assertTrue(log instanceof TaskMessageDetilsActivity);
        waitFor(() -> shows(log, "买家小王 竞标了您的任务：调查徐汇区奶茶店客流"));
        // The bid on member 2's task creates a message_order row. Opening its log sets
        // message_state from unread to 1.
        assertEquals(1L, backend.store().where("message_order", "member_id", 2L).get(0).get("message_state"));
    }

    @Test
    public void readASystemMessage() throws Exception {
        login("13800000001", "123456");
        click(launch(), R.id.btn_message_center);
        Activity center = next();
        find(center.getWindow().getDecorView(), "系统消息").performClick();
        waitFor(() -> shows(center, "欢迎加入赚乎"));
        assertTrue(center.findViewById(R.id.message_num).isShown());
        tap(center, "欢迎加入赚乎");
        Activity read = next();
        assertTrue(read instanceof SystemMessageDetilsActivity);
        waitFor(() -> shows(read, "完善个人资料后即可发布任务"));
        // Reading system message 1 sets its message_state to 1. The unread badge was shown before
        // the tap.
        assertEquals(1L, backend.store().find("message", "message_id", 1L).get("message_state"));
    }

    private List<Map<String, Object>> chats() {
        return backend.store().table("chat_log");
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // getGlobalVisibleRect is false for a view that is wholly clipped off screen, so a row
        // scrolled out of sight is not found even if shown.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getGlobalVisibleRect(new Rect())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text shown: its nearest clickable view, or its row in a list. */
    private static void tap(Activity a, String text) throws InterruptedException {
        // find can return null here, so the caller must already have waited for the text to be
        // shown.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                // Unlike the row id of the adapter, the position is reused as the id here.
                list.performItemClick(v, pos, pos);
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Scrolls the list to its end, then drags the spring view up as a finger would. */
    private static void pullUp(View spring, ListView list) throws InterruptedException {
        // Selecting the last row scrolls the list to its end, which the spring view checks before
        // a drag loads more.
        list.setSelection(list.getCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        // Down at y 400, a move to y 100 and an up there make a 300 px upward drag within 100 ms,
        // which is read as a pull past the end.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        settle();
    }
}
