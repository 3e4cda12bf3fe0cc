/*
 * Robolectric tests drive the task screens end to end: publishing a task, reading its details,
 * adding progress and replies, creating subtasks, editing, deleting, filtering by department,
 * searching, and restoring the image viewer. Screens are opened and filled through the
 * AppTestSupport helpers. Popups, dialogs and launched screens are reached by asking Robolectric's
 * shadows for the latest popup window, the latest dialog or the next started activity, and chosen
 * results are handed back with receiveResult. publish returns the new task's id. Later steps pass
 * that id to info, or log in again through main, to see the same task as another account.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

/**
 * Each test first picks the acting account with as(...) and builds its own task, so tests rely on
 * no task made by another test.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest extends AppTestSupport {

    /**
     * Password sent with every login id in main.
     */
    private static final String PW = "123456";

    /**
     * A new empty Intent on each call, so chained putExtra calls for one screen never leak into
     * another.
     */
    private static Intent extras() {
        return new Intent();
    }

    /**
     * Looks the id up in the most recently shown PopupWindow. It returns null while no popup has
     * been shown, which lets waitFor poll popup(...) != null.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView().findViewById(id);
    }

    /**
     * Checks that the next screen started for a result is the given class with the given request
     * code. It returns that request so the caller can answer its intent.
     */
    private static ShadowActivity.IntentForResult startedForResult(Activity a, Class<?> screen, int request) {
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(request, next.requestCode);
        return next;
    }

    /** The texts of one view id in the rows a list shows. */
    private static List<String> rows(View list, int id) {
        // Lays the list out in a fixed 480 by 4000 pixel box so the RecyclerView binds its
        // children. Only rows that fit in that height are counted.
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each bound row must hold a TextView with this id, or the cast or getText throws.
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Polls until some laid-out row shows the value in the view with this id.
     */
    private static void waitForRow(View list, int id, String value) throws Exception {
        waitFor(() -> rows(list, id).contains(value));
    }

    /**
     * A bare user with only an id and a department id. This is all that is fed back from the
     * personnel chooser.
     */
    private static UserListBean.UserBean person(int id, int dId) {
        UserListBean.UserBean u = new UserListBean.UserBean();
        u.setId(id);
        u.setD_id(dId);
        return u;
    }

    /** Publishes a task from the new-task screen as TaskFragment opens it (a photo and a custom expiry year if given); returns its id. */
    private static String publish(String title, UserListBean.UserBean sender, String photo, int year) throws Exception {
        // A null intent opens the screen as a fresh top-level task.
        NewTaskSonActivity a = start(NewTaskSonActivity.class, null);
        type(a, R.id.ed_task_title, title);
        type(a, R.id.ed_task_content, "清理" + title + "周边的占道经营");
        // The permissions are granted before the image tap. The photo menu then opens straight to
        // its popup, whose choose-photo entry leads to ChooseImageActivity with request code 2.
        if (photo != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            click(a.findViewById(R.id.iv_task_image1));
            click(popup(R.id.ll_choose_phone));
            // Answers the chooser with RESULT_OK and an "images" list holding only the given path.
            shadowOf(a).receiveResult(startedForResult(a, ChooseImageActivity.class, 2).intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(photo))));
        }
        // A year of 0 keeps the default expiry. Any other year opens the expiry popup, takes its
        // ll_mysay entry and sets the year wheel of the dialog that then opens.
        if (year != 0) {
            click(a.findViewById(R.id.ll_task_expire));
            click(popup(R.id.ll_mysay));
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.year_pv)).setValue(year);
            click(picker.findViewById(R.id.tv_select));
        }
        // The sender chooser is expected under request code 3. It is answered with result code 3,
        // not RESULT_OK, and a "list" extra holding the one sender.
        click(a.findViewById(R.id.ll_task_sender));
        shadowOf(a).receiveResult(startedForResult(a, ChoosePersonneActivity.class, 3).intent, 3,
                new Intent().putExtra("list", new ArrayList<>(Arrays.asList(sender))));
        assertEquals("1人", text(a, R.id.tv_sender_user));
        // ll_right submits. A popup with tv_look appears only once the save succeeds, and tapping
        // it opens TaskInfoActivity carrying the new task's "id".
        click(a.findViewById(R.id.ll_right));
        waitFor(() -> popup(R.id.tv_look) != null);
        click(popup(R.id.tv_look));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), info.getComponent().getClassName());
        return info.getStringExtra("id");
    }

    /**
     * Waiting for the title text makes sure the details have loaded, so callers can read viewData
     * right after.
     */
    private static TaskInfoActivity info(String id, String title) throws Exception {
        TaskInfoActivity a = start(TaskInfoActivity.class, extras().putExtra("id", id));
        waitFor(() -> title.equals(text(a, R.id.tv_task_title)));
        return a;
    }

    private static MainActivity main(String loginId) throws Exception {
        // Drops intents queued by earlier screens, so getNextStartedActivity after this login sees
        // only what the new session starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return loginToMain(loginId, PW);
    }

    /**
     * Switches the main screen to its task tab and returns the task list there.
     */
    private static View taskTab(MainActivity main) {
        click(main.findViewById(R.id.ll_task));
        return main.findViewById(R.id.xrcy_task);
    }

    @Test
    public void createTaskWithPhotoForColleagueWhoFindsItPending() throws Exception {
        as("13800000001");
        // A short temp file gives the chooser result a real file path. The test never reads the
        // bytes back.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The nanoTime suffix sets this title apart from other tasks' titles in the same lists.
        String title = "文昌路巡查" + System.nanoTime();
        String id = publish(title, person(2, 1), photo.getPath(), 2030);
        TaskInfoActivity a = info(id, title);
        // The picked year 2030 is expected at the front of the shown expiry date.
        assertTrue(text(a, R.id.tv_expiretiem).startsWith("2030-"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_image).getVisibility());
        assertEquals(1, a.viewData.getContent_image().size());
        // The chosen person with id 2 comes back among the forwarding people, named as that
        // account.
        assertEquals("李娜", a.viewData.getForwarding_people().get(0).getUsername());

        // A TaskTable row for user "2" with this task id marks the task unread for that user. This
        // is what makes ll_dealt_unread visible once the second account logs in.
        TaskTable unread = new TaskTable(); // as a push for 李娜 stores it
        unread.setId(id);
        unread.setUserId("2");
        TaskTable.save(RuntimeEnvironment.getApplication().getContentResolver(), unread);
        MainActivity main = main("13800000002");
        View list = taskTab(main);
        // tv_dealt filters the list to tasks waiting on this user.
        click(main.findViewById(R.id.tv_dealt));
        waitForRow(list, R.id.tv_task_title, title);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_dealt_unread).getVisibility());
        // The status and title lists come from the same rows in the same order. The title's index
        // therefore picks that task's status.
        assertEquals("待处理", rows(list, R.id.tv_task_stasts).get(rows(list, R.id.tv_task_title).indexOf(title)));
    }

    @Test
    public void refusesTaskWithoutTitleContentOrSenderAndProgressWithoutText() throws Exception {
        as("13800000001");
        NewTaskSonActivity a = start(NewTaskSonActivity.class, null);
        // Checks run in a fixed order: title, then content, then sender. Each toast appears only
        // once the earlier field is filled.
        click(a.findViewById(R.id.ll_right));
        assertEquals("请填写任务标题", waitForToast());
        type(a, R.id.ed_task_title, "标题");
        click(a.findViewById(R.id.ll_right));
        assertEquals("请填写任务内容", waitForToast());
        type(a, R.id.ed_task_content, "内容");
        click(a.findViewById(R.id.ll_right));
        assertEquals("请选择发送人员", waitForToast());
        // No screen is started because every submission above was refused.
        assertTrue(shadowOf(a).getNextStartedActivity() == null);

        // Any id will do, since the empty text is refused before it is used.
        AddProgressActivity p = start(AddProgressActivity.class, extras().putExtra("id", "1"));
        click(p.findViewById(R.id.ll_right));
        assertEquals("请输入进度详情", waitForToast());
    }

    @Test
    public void progressIsAddedRepliedToAndReviewedDone() throws Exception {
        as("13800000001");
        String title = "东门菜场整治" + System.nanoTime();
        String id = publish(title, person(2, 1), null, 0);

        // The assignee (id 2) opens the task. The review button is hidden for that account.
        as("13800000002");
        TaskInfoActivity a = info(id, title);
        assertEquals(View.GONE, a.findViewById(R.id.ll_examine).getVisibility());
        click(a.findViewById(R.id.ll_addprogress));
        // The details screen builds the progress intent, and it is passed on unchanged to
        // AddProgressActivity.
        Intent add = shadowOf(a).getNextStartedActivity();
        AddProgressActivity p = start(AddProgressActivity.class, add);
        type(p, R.id.ed_task_content, "已清理完毕");
        // Tapping the sender area here opens a completion popup. Its ll_ok marks the progress as
        // finished.
        click(p.findViewById(R.id.ll_task_sender));
        click(popup(R.id.ll_ok));
        assertEquals("已完成", text(p, R.id.tv_sender_user));
        click(p.findViewById(R.id.ll_right));
        assertEquals("添加成功", waitForToast());

        click(a.findViewById(R.id.ll_progress));
        // The progress list opened from ll_progress. Its first row is the only progress added.
        TaskProgressActivity progress = start(TaskProgressActivity.class, shadowOf(a).getNextStartedActivity());
        View list = progress.findViewById(R.id.recy_taskprogress);
        waitForRow(list, R.id.tv_task_content, "已清理完毕");
        click(((RecyclerView) list).getChildAt(0));
        TaskProgressInfoActivity detail = start(TaskProgressInfoActivity.class, shadowOf(progress).getNextStartedActivity());
        waitFor(() -> "已清理完毕".equals(text(detail, R.id.tv_task_content)));
        // Puts focus on the reply field as if the keyboard were up, the same step as in the
        // subtask test.
        shadowOf(detail).setCurrentFocus(detail.findViewById(R.id.ed_liuyaninfo));
        type(detail, R.id.ed_liuyaninfo, "收到");
        click(detail.findViewById(R.id.bt_sendout));
        assertEquals("留言成功", waitForToast());
        // Restarting with the same intent reloads the progress, which now lists exactly one reply.
        TaskProgressInfoActivity again = start(TaskProgressInfoActivity.class, detail.getIntent());
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recy_task_liuyan)).getAdapter().getItemCount() == 1);

        // Back as the publisher. The tv_review filter lists tasks awaiting this account's review.
        MainActivity main = main("13800000001");
        View tasks = taskTab(main);
        click(main.findViewById(R.id.tv_review));
        waitForRow(tasks, R.id.tv_task_title, title);
        TaskInfoActivity review = info(id, title);
        // For the publisher, the review button shows once progress exists.
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_examine).getVisibility());
        click(review.findViewById(R.id.ll_examine));
        // The completion chooser runs under request code 1. It is answered with result code 3 and
        // type 1, after which the status reads 已完成.
        shadowOf(review).receiveResult(startedForResult(review, ChooseTaskCompletionActivity.class, 1).intent, 3, new Intent().putExtra("type", 1));
        assertEquals("审核成功", waitForToast());
        waitFor(() -> "已完成".equals(text(review, R.id.tv_task_stasts)));

        // Once progress has been added, editing is refused before any change is sent.
        EditTaskActivity edit = start(EditTaskActivity.class, extras().putExtra("data", review.viewData));
        click(edit.findViewById(R.id.ll_right));
        assertEquals("此任务已添加进度，无法修改", waitForToast());
    }

    @Test
    public void subTaskIsCreatedCommentedAndCollectedThenTaskEditedAndDeleted() throws Exception {
        as("13800000001");
        String title = "北街违建" + System.nanoTime();
        // This task goes to person 3 of department 2, while the publisher stays account 1.
        String id = publish(title, person(3, 2), null, 0);
        TaskInfoActivity a = info(id, title);
        click(a.findViewById(R.id.ll_task_son));
        TaskSonActivity sons = start(TaskSonActivity.class, shadowOf(a).getNextStartedActivity());
        click(sons.findViewById(R.id.ll_right));
        NewTaskSonActivity son = start(NewTaskSonActivity.class, shadowOf(sons).getNextStartedActivity());
        assertEquals("新建子任务", text(son, R.id.tvTitle));
        type(son, R.id.ed_task_title, "拆除围挡");
        type(son, R.id.ed_task_content, "周五前拆除");
        // Tapping the people icon fills in one recipient without opening a chooser, as the "1人"
        // check shows.
        click(son.findViewById(R.id.iv_taskson_people));
        assertEquals("1人", text(son, R.id.tv_sender_user));
        click(son.findViewById(R.id.ll_right));
        assertEquals("创建成功", waitForToast());

        // Restarting with the list screen's own intent reloads it with the new subtask.
        TaskSonActivity reloaded = start(TaskSonActivity.class, sons.getIntent());
        View list = reloaded.findViewById(R.id.recy_taskson);
        waitForRow(list, R.id.tv_task_title, "拆除围挡");
        click(((RecyclerView) list).getChildAt(0));
        TaskSonInfoActivity sonInfo = start(TaskSonInfoActivity.class, shadowOf(reloaded).getNextStartedActivity());
        waitFor(() -> "拆除围挡".equals(text(sonInfo, R.id.tv_task_title)));
        click(sonInfo.findViewById(R.id.ll_liuyan));
        shadowOf(sonInfo).setCurrentFocus(sonInfo.findViewById(R.id.ed_liuyaninfo)); // the keyboard is up
        type(sonInfo, R.id.ed_liuyaninfo, "已安排");
        click(sonInfo.findViewById(R.id.bt_sendout));
        assertEquals("留言成功", waitForToast());
        // The new reply is counted right after sending, with no reload.
        assertEquals(1, ((RecyclerView) sonInfo.findViewById(R.id.recy_task_liuyan)).getAdapter().getItemCount());
        click(sonInfo.findViewById(R.id.ll_collection));
        assertEquals("收藏成功", waitForToast());
        assertEquals("已收藏", text(sonInfo, R.id.tv_collection));
        // Reloading the parent task at this point shows finish_content as 1.
        assertEquals(1, info(id, title).viewData.getFinish_content());

        // The viewData from the first details load still carries the old title, and the edit
        // screen starts from it.
        EditTaskActivity edit = start(EditTaskActivity.class, extras().putExtra("data", a.viewData));
        type(edit, R.id.ed_task_title, title + "改");
        click(edit.findViewById(R.id.ll_right));
        assertEquals("修改成功", waitForToast());
        info(id, title + "改");

        // The delete path reuses the same viewData. tv_agin in the popup confirms the delete,
        // after which the screen sets result code 1.
        EditTaskActivity delete = start(EditTaskActivity.class, extras().putExtra("data", a.viewData));
        click(delete.findViewById(R.id.bt_delete_task));
        click(popup(R.id.tv_agin));
        assertEquals("删除成功", waitForToast());
        assertEquals(1, shadowOf(delete).getResultCode());
        start(TaskInfoActivity.class, extras().putExtra("id", id));
        // Opening the deleted id now reports that the task is missing.
        assertEquals("任务不存在", waitForToast());
    }

    @Test
    public void authorisedDepartmentShowsItsTasks() throws Exception {
        as("13800000002");
        String title = "二队夜查" + System.nanoTime();
        // Account 2 publishes to department 2, so account 1's default list should not show it.
        publish(title, person(3, 2), null, 0);

        MainActivity main = main("13800000001");
        View list = taskTab(main);
        // The idle time lets the list load before checking that the task is absent.
        idleFor(1000);
        assertFalse(rows(list, R.id.tv_task_title).contains(title));
        // ll_power opens a popup holding a department wheel.
        click(main.findViewById(R.id.ll_power));
        idleFor(1000);
        waitFor(() -> popup(R.id.wheel) != null);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is laid out at 480 by 800 pixels so the wheel gets a real height to
        // scroll against.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        WheelView wheel = content.findViewById(R.id.wheel);
        // Scrolls two thirds of the wheel's height. getHeight()/3 is integer division, so a
        // 301-pixel wheel moves 2 × 100 = 200 pixels. The check below expects this to land on
        // 执法二队.
        wheel.scrollTo(0, 2 * (wheel.getHeight() / 3));
        // The ACTION_UP ends the drag so the wheel settles on an item. The short idle lets that
        // settle run before confirming.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleFor(200);
        click(content.findViewById(R.id.tv_select));
        assertEquals("执法二队", text(main, R.id.tv_task));
        waitForRow(list, R.id.tv_task_title, title);
    }

    @Test
    public void searchFindsTaskByTitle() throws Exception {
        as("13800000001");
        String title = "西湖路夜市" + System.nanoTime();
        publish(title, person(2, 1), null, 0);
        SearchActivity search = start(SearchActivity.class, null);
        // Waits for the department list to load before typing, so the search starts from a ready
        // screen.
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.rexy_search_department)).getAdapter().getItemCount() > 0);
        type(search, R.id.ed_search_info, title);
        // ll_start opens SearchTaskResultActivity with the typed text.
        click(search.findViewById(R.id.ll_start));
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchTaskResultActivity.class.getName(), found.getComponent().getClassName());
        SearchTaskResultActivity result = start(SearchTaskResultActivity.class, found);
        waitForRow(result.findViewById(R.id.xrecy_search_result), R.id.tv_task_title, title);
        // The unique title must match exactly one result row.
        assertEquals(1, rows(result.findViewById(R.id.xrecy_search_result), R.id.tv_task_title).size());
    }

    @Test
    public void detailsThatFailToLoadIgnoreTheirButtons() throws Exception {
        as("13800000001");
        // Id "0" loads no task. The image, progress and send taps that follow must then start
        // nothing.
        TaskSonInfoActivity son = start(TaskSonInfoActivity.class, extras().putExtra("id", "0"));
        assertEquals("任务不存在", waitForToast());
        click(son.findViewById(R.id.iv_image1));
        click(son.findViewById(R.id.ll_addprogress));
        shadowOf(son).setCurrentFocus(son.findViewById(R.id.ed_liuyaninfo));
        type(son, R.id.ed_liuyaninfo, "已安排");
        click(son.findViewById(R.id.bt_sendout));
        assertNull(shadowOf(son).getNextStartedActivity());

        // A progress id of "0" likewise loads nothing, and the image tap stays inert.
        TaskProgressInfoActivity progress = start(TaskProgressInfoActivity.class, extras().putExtra("id", "0").putExtra("task_id", "0"));
        assertEquals("进度不存在", waitForToast());
        click(progress.findViewById(R.id.iv_image1));
        assertNull(shadowOf(progress).getNextStartedActivity());
    }

    @Test
    public void photosDeletedInTheViewerStayDeletedWhenItIsRestored() {
        // The viewer opens on the first of two deletable photos. Pressing delete removes "a.png",
        // leaving "b.png".
        ActivityController<ImageLookActivity> viewer = Robolectric.buildActivity(ImageLookActivity.class, photos()).setup();
        click(viewer.get().findViewById(R.id.iv_delete));
        Bundle saved = new Bundle();
        viewer.saveInstanceState(saved);
        // The rebuilt viewer gets an intent holding both photos again, plus the saved state. "1/1"
        // shows that the saved state, not the intent, decides the list.
        ImageLookActivity restored = Robolectric.buildActivity(ImageLookActivity.class, photos()).setup(saved).get();
        assertEquals("1/1", text(restored, R.id.indicator));
        // Back returns the remaining photos under "images".
        restored.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("b.png"), shadowOf(restored).getResultIntent().getStringArrayListExtra("images"));
    }

    /** Two photos that may be deleted, in a list of their own (the viewer deletes from the list it is given). */
    private static Intent photos() {
        // Builds a new list on each call, so the first viewer's delete cannot shrink the list
        // handed to the second.
        return extras().putStringArrayListExtra("iamge", new ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("delete", true);
    }

    @Test
    public void everyTaskScreenOpensAsItsCallerStartsIt() throws Exception {
        as("13800000001");
        String title = "开屏" + System.nanoTime();
        String id = publish(title, person(2, 1), null, 0);
        TaskInfoActivity info = info(id, title);
        Intent data = extras().putExtra("id", id).putExtra("data", info.viewData);
        // Pairs each screen with an intent shaped like its caller's. A null intent means the
        // screen is opened without extras, and SearchActivity is tried without a type and with
        // types 1, 2 and 3.
        Object[][] screens = {
                {TaskSonActivity.class, data},
                {TaskSonInfoActivity.class, extras().putExtra("id", id)},
                {NewTaskSonActivity.class, data},
                {EditTaskActivity.class, data},
                {TaskProgressActivity.class, extras().putExtra("id", id).putExtra("finish_content", 0)},
                {AddProgressActivity.class, extras().putExtra("id", id).putExtra("finish_content", 1)},
                {TaskProgressInfoActivity.class, extras().putExtra("id", "1").putExtra("task_id", id)},
                {ChooseTaskCompletionActivity.class, extras().putExtra("type", 1)},
                {ChooseImageActivity.class, null},
                {ImageLookActivity.class, extras().putStringArrayListExtra("iamge", new ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("position", 1)},
                {SearchActivity.class, null},
                {SearchActivity.class, extras().putExtra("type", 1)},
                {SearchActivity.class, extras().putExtra("type", 2)},
                {SearchActivity.class, extras().putExtra("type", 3)},
                {SearchTaskResultActivity.class, extras().putExtra("taskStasts", 3).putExtra("taskType", 1).putExtra("timeType", 1)
                        .putExtra("StartTime", "0").putExtra("EndTime", "9999999999").putExtra("depart", "|1|").putExtra("taskinfo", "")},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = start((Class<? extends Activity>) s[0], (Intent) s[1]);
            // The class name is the failure message, so a broken screen is named in the report.
            assertNotNull(s[0].toString(), a.getWindow().getDecorView());
            // The short idle lets each screen's loading run before the next screen starts.
            idleFor(100);
        }
    }
}
