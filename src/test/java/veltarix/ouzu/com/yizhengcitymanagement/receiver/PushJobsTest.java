/*
 * Fakes the push library's custom-message broadcast for items that a second account creates on the
 * stub server. It checks that the logged-in account sees each item marked as a tile badge, a
 * toolbox count or a row's unread marker, and that opening the detail clears the mark. Each test
 * logs in and creates the item through post with the other account's token. It then reads the
 * item's id from a list answer and pushes an extra that carries that id. Polling goes through
 * until, because the lists refresh by delayed posts. The last test covers drops, de-duplication
 * and table notification.
 */
package veltarix.ouzu.com.yizhengcitymanagement.receiver;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.Appraise;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.ToolBoxActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.AttendanceInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineAttendanceActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskInfoActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForStart;

/**
 * The push service's custom-message broadcast, as it would arrive for what another user (李娜)
 * just did on the server, marks the item for the logged-in 张伟 until he opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen lays out every row, whatever other tests left on the server
public class PushJobsTest extends AppTestSupport {

    private static void push(String kind, String extra) {
        // The intent carries the custom-message action, a category, the item kind as content type
        // and the JSON extra. Idling the main looper afterwards lets the queued broadcast reach
        // its receiver before push returns, so callers can check the effect at once.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory("com.telladex.yizhengcitymanagement")
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, kind)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(getMainLooper()).idle();
    }

    /** The id of the entry with this title in a list answer. */
    private static String idOf(JsonObject answer, String title) {
        // Titles must match exactly, and the first match in array order wins. An answer without a
        // data array, or an entry without a title, throws a NullPointerException rather than this
        // helper's AssertionError.
        for (JsonElement e : answer.getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError(title + " not listed: " + answer);
    }

    /** The row of the list whose text view shows text (null while it is not shown). */
    private static View row(View list, int textId, String text) {
        // Only the RecyclerView's attached children are searched, so a row that is not laid out
        // gives null even if the adapter holds it. A child that lacks the text view is skipped.
        // contentEquals compares the CharSequence directly.
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(textId);
            if (tv != null && text.contentEquals(tv.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static int shown(View v) {
        // A missing view maps to -1, which matches none of the visibility constants. A condition
        // polling a row that is not shown yet therefore keeps waiting.
        return v == null ? -1 : v.getVisibility();
    }

    /** Like waitFor, with delayed posts (the lists' refresh) let through. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // Each poll first idles 100 ms of looper time so delayed refreshes can fire, and only then
        // evaluates the condition. The retry limit is the one waitFor applies.
        waitFor(() -> {
            idleFor(100);
            return condition.call();
        });
    }

    @Test
    public void pushedNoticeRaisesTheNoticeTileBadgeUntilItIsOpened() throws Exception {
        // The first account logs in, and the second account's token creates a notice whose
        // forwarding_people "|1|" addresses the user with id 1.
        MainActivity main = loginToMain("13800000001", "123456");
        post("news/create_notice", "access_token", token("13800000002"), "title", "防汛值班通知",
                "content", "[[{\"type\":\"1\",\"value\":\"今晚值班\"}]]", "share", "0", "forwarding_people", "|1|");
        // The id is looked up with the logged-in user's own token, so it is an id that user's list
        // holds.
        String id = idOf(post("news/get_more_important_notice", "access_token",
                MyApplication.getAppInstance().getUserInfo().getAccess_token(), "page_index", "1", "type", "2"), "防汛值班通知");
        // The badge is first seen INVISIBLE, so turning VISIBLE after the push can only come from
        // the push.
        until(() -> shown(main.findViewById(R.id.tvMsg)) == View.INVISIBLE);

        push("news", "{\"id\":" + id + ",\"link_type\":6}");
        until(() -> shown(main.findViewById(R.id.tvMsg)) == View.VISIBLE);
        assertEquals("1", text(main, R.id.tvMsg));
        // The file tile's badge stays hidden, so the push counts only toward the notice tile.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tvFile).getVisibility());

        click(main.findViewById(R.id.rlImportant1));
        // The click only records a start request. waitForStart returns that intent, and
        // buildActivity(...).setup() runs the list through its lifecycle, because Robolectric does
        // not start activities by itself.
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, waitForStart(main)).setup().get();
        View list = notices.findViewById(R.id.recy_noticlist);
        until(() -> row(list, R.id.tv_title, "防汛值班通知") != null);
        click(row(list, R.id.tv_title, "防汛值班通知"));
        Robolectric.buildActivity(NoticeImfoActivity.class, waitForStart(notices)).setup();
        // Opening the detail is what clears the mark. The polling watches the main activity's
        // badge, which is still alive under the two screens started on top of it.
        until(() -> main.findViewById(R.id.tvMsg).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void pushedLeaveRequestRaisesTheLeaveBadgesUntilItIsOpened() throws Exception {
        MainActivity main = loginToMain("13800000001", "123456");
        // The server takes times in seconds, so milliseconds are divided by 1000. The leave spans
        // 3600 s, one hour.
        long now = System.currentTimeMillis() / 1000;
        post("leave/create_leave", "access_token", token("13800000002"), "leavetype_id", "1", "forward_id", "1",
                "start_time", "" + now, "end_time", "" + (now + 3600), "application_content", "家中有事");
        // The first entry of the leave list with leaveShow_type 2 is taken as the new request.
        // This relies on the server listing it first.
        String id = post("leave/index", "access_token", MyApplication.getAppInstance().getUserInfo().getAccess_token(),
                "leaveShow_type", "2", "page_index", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        push("leave", "{\"id\":" + id + ",\"status\":\"2\"}");
        until(() -> main.findViewById(R.id.ll_leavenum).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_leavenum));
        // The toolbox opened from the duty tile mirrors the count. Its leave badge shows "1",
        // while the badge for the user's own leave stays GONE.
        click(main.findViewById(R.id.ll_zhiban));
        ToolBoxActivity box = Robolectric.buildActivity(ToolBoxActivity.class, waitForStart(main)).setup().get();
        assertEquals(View.VISIBLE, box.findViewById(R.id.ll_leavenum).getVisibility());
        assertEquals("1", text(box, R.id.tv_leavenum));
        assertEquals(View.GONE, box.findViewById(R.id.ll_mineleavenum).getVisibility());

        click(box.findViewById(R.id.ll_leaveapprovalbox));
        MineAttendanceActivity approvals = Robolectric.buildActivity(MineAttendanceActivity.class, waitForStart(box)).setup().get();
        RecyclerView list = approvals.findViewById(R.id.xrcy_attendance);
        // The list fills asynchronously, so the first row's unread dot can be checked only once a
        // child exists.
        until(() -> list.getChildCount() > 0);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.v_unread).getVisibility());
        click(list.getChildAt(0));
        Robolectric.buildActivity(AttendanceInfoActivity.class, waitForStart(approvals)).setup();
        // Both marks must clear, each to its own screen's hidden state: GONE in the toolbox and
        // INVISIBLE on the main screen.
        until(() -> box.findViewById(R.id.ll_leavenum).getVisibility() == View.GONE
                && main.findViewById(R.id.ll_leavenum).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void pushedTaskChangeMarksTheTaskUntilItsDetailIsOpened() throws Exception {
        MainActivity main = loginToMain("13800000001", "123456");
        // The deadline is one day ahead (86400 s). The task_id in the answer is the id the push
        // carries.
        String id = post("task/createtask", "access_token", token("13800000002"), "task_id", "0",
                "title", "清理东门占道", "content", "今天下班前", "countentEndTime", "" + (System.currentTimeMillis() / 1000 + 86400),
                "forwarding_people", "|1|").get("task_id").getAsString();
        // The task tab shows its fragment inside the main activity, so the list is found through
        // main rather than through a new activity.
        click(main.findViewById(R.id.ll_task));
        View list = main.findViewById(R.id.xrcy_task);
        until(() -> row(list, R.id.tv_task_title, "清理东门占道") != null);
        // There is no unread marker before the push, so a later VISIBLE is due to the push.
        assertEquals(View.GONE, row(list, R.id.tv_task_title, "清理东门占道").findViewById(R.id.iv_unread).getVisibility());

        push("task", "{\"id\":" + id + ",\"link_type\":1,\"p_id\":0}");
        until(() -> shown(row(list, R.id.tv_task_title, "清理东门占道").findViewById(R.id.iv_unread)) == View.VISIBLE);

        click(row(list, R.id.tv_task_title, "清理东门占道"));
        Robolectric.buildActivity(TaskInfoActivity.class, waitForStart(main)).setup();
        // The row is looked up again on each poll, and a null check comes first, so polling goes
        // on while the list rebinds after the detail screen is opened.
        until(() -> row(list, R.id.tv_task_title, "清理东门占道") != null
                && row(list, R.id.tv_task_title, "清理东门占道").findViewById(R.id.iv_unread).getVisibility() == View.GONE);
    }

    @Test
    public void pushedScheduleShowsAsUnreadInTheScheduleList() throws Exception {
        MainActivity main = loginToMain("13800000001", "123456");
        String li = token("13800000002");
        post("agenda/createAgenda", "access_token", li, "title", "周例会", "content", "三楼会议室", "to_people", "|1|",
                "processing_times", "" + System.currentTimeMillis() / 1000, "processing_date", "09:00");
        // The schedule id comes from the creator's own list, read with the second account's token.
        String id = idOf(post("agenda/agenda_list_new", "access_token", li, "page_index", "1", "user_id", "0", "time_type", "2"), "周例会");
        click(main.findViewById(R.id.ll_schedule));
        View list = main.findViewById(R.id.xRecyclerView);
        until(() -> row(list, R.id.tvContent, "周例会") != null);
        assertEquals(View.GONE, row(list, R.id.tvContent, "周例会").findViewById(R.id.vIsRead).getVisibility());

        // Here the id is sent as a JSON string, where the other pushes send it unquoted, and
        // to_people carries a display name.
        push("agenda", "{\"id\":\"" + id + "\",\"to_people\":\"张伟\"}");
        until(() -> shown(row(list, R.id.tvContent, "周例会").findViewById(R.id.vIsRead)) == View.VISIBLE);
    }

    /** Dropped without a logged-in user or with a bad extra; one row per item and list, seen by a cursor that was empty; appraise rows kept too. */
    @Test
    public void pushesAreKeptOncePerItemForTheLoggedInUserOnly() throws Exception {
        // This push arrives before any login. The INVISIBLE leave badge right after login shows it
        // left no count.
        push("leave", "{\"id\":\"7\",\"status\":\"2\"}");
        MainActivity main = loginToMain("13800000001", "123456");
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_leavenum).getVisibility());
        // The cursor is opened while the leave table is still empty. Its observer records whether
        // later inserts notify it.
        Cursor empty = main.getContentResolver().query(LeaveTable.CONTENT_URI, null, null, null, null);
        boolean[] changed = {false};
        empty.registerContentObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });

        // The unparsable extra adds nothing, and the two identical pushes for id 7 with status 2
        // make one row. The push that differs only in status adds another row, so the badge
        // reaches "2", not 1 or 3.
        push("leave", "not json");
        push("leave", "{\"id\":\"7\",\"status\":\"2\"}");
        push("leave", "{\"id\":\"7\",\"status\":\"2\"}");
        push("leave", "{\"id\":\"7\",\"status\":\"1\"}");
        until(() -> "2".equals(text(main, R.id.tv_leavenum)));
        // The observer fired, so an insert notifies a cursor that was opened on the empty table.
        assertTrue(changed[0]);
        empty.close();

        // An appraise push with an empty object still keeps a row under the user's id. Deleting it
        // removes 1 row the first time and 0 the second, so exactly one row was stored.
        push("appraise", "{}");
        Appraise mine = new Appraise();
        mine.setId("" + MyApplication.getAppInstance().getUserInfo().getId());
        assertEquals(1, Appraise.delete(main.getContentResolver(), mine));
        assertEquals(0, Appraise.delete(main.getContentResolver(), mine));
    }
}
