/*
 * Drives the task area's people picking, custom groups and assessment screens under Robolectric,
 * with a login before every test. The helpers locate a department in the expandable picker by
 * name, press its select-all control or tap one member, read user ids out of a result extra, and
 * fetch dialog fragments by tag. Server state is also set up and checked beside the UI through
 * synchronous Retrofit calls: createTaskFor makes a task directly, and api() reads the group and
 * assessment lists. score and submit drive the assessment list screen item by item and then
 * confirm it. Screens started for a result are answered by handing the child's result code and
 * intent back through receiveResult.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.CustomGroupActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForStart;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

/**
 * Jobs 4 and 5 of the task area: pick people, custom groups, assessment.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        // Logging in stores the access token in MyApplication, which api() calls and createTaskFor
        // read.
        loginToMain("13800000001", "123456");
    }

    private static RetrofitInterface api() {
        // A new proxy each call; the calls below run synchronously with execute().
        return RetrofitUtil.getInstance().create(RetrofitInterface.class);
    }

    /** Position of the picker group with this name (the list is loaded). */
    private static int group(ExpandableListView lv, String name) throws Exception {
        // The list counts as loaded once it has more than one group; until then the lookup waits
        // rather than searching an empty adapter.
        waitFor(() -> lv.getExpandableListAdapter().getGroupCount() > 1);
        for (int g = 0; g < lv.getExpandableListAdapter().getGroupCount(); g++) {
            // Groups are DepartmentBean items; comparing with name.equals keeps a null group name
            // from throwing.
            if (name.equals(((UserListBean.DepartmentBean) lv.getExpandableListAdapter().getGroup(g)).getName())) {
                return g;
            }
        }
        throw new AssertionError("no group " + name);
    }

    private static void selectAll(ExpandableListView lv, int g) {
        // Asks the adapter for a group view and clicks its choose control, reaching the adapter's
        // own select-all handler without the row having to be on screen.
        click(lv.getExpandableListAdapter().getGroupView(g, false, null, lv).findViewById(R.id.ll_group_choose));
    }

    private static void tapChild(ExpandableListView lv, int g, int c) {
        // Expanding first gives the child a flat position; getFlatListPosition turns the packed
        // group/child position into the index performItemClick needs.
        lv.expandGroup(g);
        lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
    }

    private static Set<Integer> ids(Serializable users) {
        Set<Integer> ids = new HashSet<>();
        // Unchecked cast: the extra must be a List of UserBean, or a ClassCastException ends the
        // test; duplicate ids collapse in the set.
        for (UserListBean.UserBean u : (List<UserListBean.UserBean>) users) {
            ids.add(u.getId());
        }
        return ids;
    }

    private static View dialogView(FragmentActivity a, String tag) {
        // The dialog with this tag must already be showing, or d is null and the next line throws.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return d.getView();
    }

    @Test
    public void pickPeopleWithSelectAllSearchAndHistory() throws Exception {
        // Type "task" is also the key the chosen people are saved under, read back below with
        // readPeopleHistory.
        ChoosePersonneActivity choose = start(ChoosePersonneActivity.class, new Intent().putExtra("type", "task"));
        ExpandableListView lv = choose.findViewById(R.id.expandablelistview);
        int team = group(lv, "执法一队");
        // Select-all takes both members of the first team, then tapping child 1 toggles one out,
        // leaving one of them; with the searched id 3 added later the result is {1, 3}.
        selectAll(lv, team);
        tapChild(lv, team, 1);
        assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(team));

        // Flat position 0 is the entry that opens the search screen for a result.
        lv.getAdapter().getView(0, null, lv).performClick();
        Intent searchIntent = shadowOf(choose).getNextStartedActivityForResult().intent;
        PersonnerSearchActivity search = start(PersonnerSearchActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.ed_personne_search)).setText("王");
        RecyclerView found = search.findViewById(R.id.recy_personnel_search);
        // Typing 王 narrows the search to one person.
        assertEquals(1, found.getAdapter().getItemCount());
        click(row(found, 0));
        click(search.findViewById(R.id.tv_ok));
        // The search screen returns ids as strings, here the single person with id 3.
        assertEquals(Arrays.asList("3"), shadowOf(search).getResultIntent().getStringArrayListExtra("list"));
        shadowOf(choose).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());

        click(choose.findViewById(R.id.ll_right));
        // Confirming returns code 3 with the chosen users and also stores them as history under
        // "task".
        assertEquals(3, shadowOf(choose).getResultCode());
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), ids(shadowOf(choose).getResultIntent().getSerializableExtra("list")));
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), ids((Serializable) FileUtil.readPeopleHistory(choose, "task").getUser()));
        PersonnerSearchActivity again = start(PersonnerSearchActivity.class, searchIntent);
        // A fresh search screen lists the two people just saved to history.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recy_history_personnel)).getAdapter().getItemCount());

        // With isAppraise set, each of these two departments lists a single person, where the
        // plain picker listed two in the first team.
        ChoosePersonneActivity reviewers = start(ChoosePersonneActivity.class, new Intent().putExtra("type", "task").putExtra("isAppraise", 1));
        ExpandableListView rlv = reviewers.findViewById(R.id.expandablelistview);
        assertEquals(1, rlv.getExpandableListAdapter().getChildrenCount(group(rlv, "执法二队")));
        assertEquals(1, rlv.getExpandableListAdapter().getChildrenCount(group(rlv, "执法一队")));
    }

    @Test
    public void createEditAndDeleteCustomGroup() throws Exception {
        ChoosePersonneActivity choose = start(ChoosePersonneActivity.class, new Intent().putExtra("type", "task"));
        ExpandableListView lv = choose.findViewById(R.id.expandablelistview);
        // Id 3 is selected first; the group made below does not change this selection.
        tapChild(lv, group(lv, "执法二队"), 0);
        // Flat position 1 starts the group editor in new-group mode.
        lv.getAdapter().getView(1, null, lv).performClick();
        Intent newIntent = waitForStart(choose);
        assertEquals("model_new", newIntent.getStringExtra("model"));
        ChoosePersonForGroupActivity create = start(ChoosePersonForGroupActivity.class, newIntent);
        ExpandableListView glv = create.findViewById(R.id.expandablelistview);
        selectAll(glv, group(glv, "执法一队"));
        click(create.findViewById(R.id.ll_right));
        // Confirming the members opens the name dialog, found by its tag.
        View dialog = dialogView(create, "定义群组名称");
        ((EditText) dialog.findViewById(R.id.edtName)).setText("巡查组");
        click(dialog.findViewById(R.id.btnOK));
        assertEquals("添加成功", waitForToast());

        // Code 3 tells the picker a group was made; it reloads and lists the custom group first.
        shadowOf(choose).receiveResult(newIntent, 3, new Intent());
        waitFor(() -> "巡查组".equals(((UserListBean.DepartmentBean) lv.getExpandableListAdapter().getGroup(0)).getName()));
        // The new group holds the first team's two members from select-all.
        assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(0));
        click(choose.findViewById(R.id.ll_right));
        // Only the person tapped earlier is returned; creating a group selected none of its
        // members.
        assertEquals(new HashSet<>(Arrays.asList(3)), ids(shadowOf(choose).getResultIntent().getSerializableExtra("list")));

        // Fetched synchronously with the stored token so the group screen can be started with real
        // data.
        GroupListBean groups = api().getGroup(MyApplication.getAppInstance().getUserInfo().getAccess_token()).execute().body();
        // The cast picks the Parcelable overload of putExtra.
        CustomGroupActivity list = start(CustomGroupActivity.class, new Intent().putExtra("groupData", (android.os.Parcelable) groups));
        ListView groupList = list.findViewById(R.id.lv_group);
        // Position 1 holds the first custom group in this list.
        View first = groupList.getAdapter().getView(1, null, groupList);
        assertEquals("巡查组", ((TextView) first.findViewById(R.id.group_name)).getText().toString());
        click(first.findViewById(R.id.tv_edit));
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ChoosePersonForGroupActivity edit = start(ChoosePersonForGroupActivity.class, editIntent);
        glv = edit.findViewById(R.id.expandablelistview);
        // Tapping child 1 toggles one member in the group being edited.
        tapChild(glv, group(glv, "执法一队"), 1);
        click(edit.findViewById(R.id.ll_right));
        dialog = dialogView(edit, "定义群组名称");
        // The name dialog opens filled with the group's current name.
        assertEquals("巡查组", ((EditText) dialog.findViewById(R.id.edtName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtName)).setText("巡查二组");
        click(dialog.findViewById(R.id.btnOK));
        assertEquals("修改成功", waitForToast());
        shadowOf(list).receiveResult(editIntent, 3, new Intent());
        // The list reloads asynchronously, so the test waits until position 1 shows the new name.
        waitFor(() -> groupList.getAdapter().getCount() > 1
                && "巡查二组".equals(((TextView) groupList.getAdapter().getView(1, null, groupList).findViewById(R.id.group_name)).getText().toString()));

        // The same edit intent reopens the group so it can be deleted.
        ChoosePersonForGroupActivity delete = start(ChoosePersonForGroupActivity.class, editIntent);
        click(delete.findViewById(R.id.btnDelGroup));
        click(dialogView(delete, "删除组群").findViewById(R.id.tv_agin));
        assertEquals("删除成功", waitForToast());
        // Gives the screen time to set its result and finish after the delete answer.
        idleFor(1000);
        assertTrue(shadowOf(delete).getResultIntent().getBooleanExtra("exit", false));
        // Returning the exit flag makes the group list close itself.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(delete).getResultIntent());
        assertTrue(list.isFinishing());
        // With its only group deleted, the server reports an empty group list.
        assertTrue(api().getGroup(MyApplication.getAppInstance().getUserInfo().getAccess_token()).execute().body().getData().isEmpty());
    }

    private static String createTaskFor(String senders) throws Exception {
        Map<String, RequestBody> form = new HashMap<>();
        // Ids are wrapped in pipes, as in "|1|"; countentEndTime is in seconds, so millis / 1000 +
        // 86400 puts the deadline one day after now.
        String[][] fields = {{"title", "清理占道"}, {"content", "清理东门占道经营"}, {"forwarding_people", senders}, {"review_people", "|1|"},
                {"access_token", MyApplication.getAppInstance().getUserInfo().getAccess_token()}, {"countentEndTime", "" + (System.currentTimeMillis() / 1000 + 86400)},
                {"forwarding_depart", "|1|"}, {"task_id", "0"}};
        for (String[] f : fields) {
            RetrofitUtil.addParam(form, f[0], f[1]);
        }
        // Returns the new task's id from the response body; a missing body throws here.
        return api().createTask(form, new ArrayList<MultipartBody.Part>()).execute().body().getTask_id();
    }

    /** Scores the item with this title on the list screen: its tab, its detail screen, the option. */
    private static void score(AppraiseListActivity list, int tab, String title, String option) throws Exception {
        RecyclerView rv = list.findViewById(R.id.recy_appraislist);
        // Waits for the first tab to load before switching tabs and scanning rows.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        click(list.findViewById(tab));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                click(row);
                Intent infoIntent = shadowOf(list).getNextStartedActivityForResult().intent;
                AppraiseInfoActivity info = start(AppraiseInfoActivity.class, infoIntent);
                RadioGroup options = info.findViewById(R.id.group_count);
                waitFor(() -> options.getChildCount() > 0);
                for (int o = 0; o < options.getChildCount(); o++) {
                    RadioButton b = (RadioButton) options.getChildAt(o);
                    // Every option except the one with the wanted text is unchecked, so at most
                    // one is chosen.
                    b.setChecked(option.equals(b.getText().toString()));
                }
                click(info.findViewById(R.id.ll_right));
                // The detail's result goes back to the list so it can add the score to its total.
                shadowOf(list).receiveResult(infoIntent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
                return;
            }
        }
        // Reached only when no row on the tab carries the title.
        throw new AssertionError("no item " + title);
    }

    private static void submit(AppraiseListActivity list) throws Exception {
        click(list.findViewById(R.id.ll_right));
        // The confirm button sits in the latest popup window shown.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agin));
    }

    @Test
    public void assessPersonAndSeeScoreStored() throws Exception {
        // Forwarded to "|2|" only, so the assessment screen lists one person.
        String taskId = createTaskFor("|2|");
        AssessmentPersonneActivity people = start(AssessmentPersonneActivity.class, new Intent().putExtra("task_id", taskId));
        RecyclerView rv = people.findViewById(R.id.recy_personnel);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("李娜", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(rv, 0));
        Intent listIntent = waitForStart(people);
        assertEquals(AppraiseListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The list screen is told the person's department, d_id 1.
        assertEquals("1", listIntent.getStringExtra("d_id"));

        AppraiseListActivity list = start(AppraiseListActivity.class, listIntent);
        score(list, R.id.ll_plus, "群众表扬", "10");
        score(list, R.id.ll_reduce, "着装不规范", "-2");
        // The total is +10 plus -2, shown as 8.0.
        assertEquals("8.0", ((TextView) list.findViewById(R.id.tv_score)).getText().toString());
        submit(list);
        assertEquals("考核成功", waitForToast());
        // Result code 1 marks a finished assessment for the caller.
        assertEquals(1, shadowOf(list).getResultCode());

        shadowOf(people).receiveResult(listIntent, 1, shadowOf(list).getResultIntent());
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the score pickers started for a result
        click(row(rv, 0));
        Intent doneIntent = waitForStart(people);
        // Once assessed, tapping the person opens the scores view instead of the list.
        assertEquals(AppraiseActivity.class.getName(), doneIntent.getComponent().getClassName());
        AppraiseActivity done = start(AppraiseActivity.class, doneIntent);
        RecyclerView scores = done.findViewById(R.id.recy_apprais);
        assertEquals(2, scores.getAdapter().getItemCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) row(scores, i).findViewById(R.id.tv_score)).getText().toString());
        }
        // Scores are shown signed with one decimal.
        assertEquals(new HashSet<>(Arrays.asList("+10.0", "-2.0")), shown);

        AppraiseListActivity twice = start(AppraiseListActivity.class, listIntent);
        score(twice, R.id.ll_plus, "巡查上报及时", "3");
        submit(twice);
        // A second plain assessment of the same person is refused.
        assertEquals("该人员已考核", waitForToast());

        click(done.findViewById(R.id.ll_right));
        Intent againIntent = shadowOf(done).getNextStartedActivityForResult().intent;
        // The scores view's button reopens the list with isAgain set to 1, which is accepted.
        assertEquals(1, againIntent.getIntExtra("isAgain", 0));
        AppraiseListActivity again = start(AppraiseListActivity.class, againIntent);
        score(again, R.id.ll_plus, "巡查上报及时", "3");
        submit(again);
        assertEquals("考核成功", waitForToast());
        // After the repeat, the server returns one assessment record for person 2.
        assertEquals(1, api().getAppraiseTask(taskId, "2").execute().body().getData().size());
    }

    @Test
    public void refusalsTheScreensCheck() throws Exception {
        ChoosePersonneActivity choose = start(ChoosePersonneActivity.class, new Intent().putExtra("type", "task"));
        // Only waits for the picker to load; nothing is selected.
        group(choose.findViewById(R.id.expandablelistview), "执法一队");
        click(choose.findViewById(R.id.ll_right));
        assertEquals("请选择人员", waitForToast());
        // Refused with nobody chosen, the screen stays open.
        assertFalse(choose.isFinishing());

        ChoosePersonForGroupActivity create = start(ChoosePersonForGroupActivity.class, new Intent().putExtra("model", "model_new"));
        ExpandableListView glv = create.findViewById(R.id.expandablelistview);
        // The group editor refuses to continue with no members before asking for a name.
        click(create.findViewById(R.id.ll_right));
        assertEquals("请选择人员", waitForToast());
        selectAll(glv, group(glv, "执法二队"));
        click(create.findViewById(R.id.ll_right));
        // Pressing OK with the name left empty is refused.
        click(dialogView(create, "定义群组名称").findViewById(R.id.btnOK));
        assertEquals("请输入名称", waitForToast());

        AppraiseListActivity list = start(AppraiseListActivity.class, new Intent().putExtra("task", "1").putExtra("d_id", "1").putExtra("id", "2"));
        click(list.findViewById(R.id.ll_right));
        // Submitting a list with no scored items is refused.
        assertEquals("请进行考核", waitForToast());

        AppraiseInfoActivity info = start(AppraiseInfoActivity.class, new Intent().putExtra("id", "1").putExtra("title", "着装不规范"));
        // The item offers three options; none is chosen before confirming.
        waitFor(() -> ((RadioGroup) info.findViewById(R.id.group_count)).getChildCount() == 3);
        click(info.findViewById(R.id.ll_right));
        assertEquals("请选择考试分数", waitForToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void everyScreenOpensAsItsCallerStartsIt() throws Exception {
        // Beans are built with setters so only id, department and name are set.
        UserListBean.UserBean user = new UserListBean.UserBean();
        user.setId(2);
        user.setD_id(1);
        user.setUsername("李娜");
        TaskInfoBean.DataBean.ForwardingPeopleBean person = new TaskInfoBean.DataBean.ForwardingPeopleBean();
        person.setId(2);
        person.setUsername("李娜");
        GroupListBean groups = api().getGroup(MyApplication.getAppInstance().getUserInfo().getAccess_token()).execute().body();
        UserListBean users = api().getUserList("0").execute().body();
        Intent[] intents = {
                new Intent(MyApplication.getAppInstance(), AppraiseActivity.class).putExtra("list", new ArrayList<>()).putExtra("task", "1").putExtra("d_id", "1").putExtra("id", "2"),
                new Intent(MyApplication.getAppInstance(), AppraiseInfoActivity.class).putExtra("id", "5").putExtra("title", "群众表扬").putExtra("isClose", 1),
                new Intent(MyApplication.getAppInstance(), AppraiseListActivity.class).putExtra("task", "1").putExtra("d_id", "2").putExtra("id", "3"),
                new Intent(MyApplication.getAppInstance(), AssessmentPersonneActivity.class).putExtra("task_id", "1"),
                new Intent(MyApplication.getAppInstance(), ChoosePersonForGroupActivity.class).putExtra("model", "model_new"),
                new Intent(MyApplication.getAppInstance(), ChoosePersonneActivity.class).putExtra("type", "notice").putExtra("list", new ArrayList<>(Arrays.asList(person))),
                new Intent(MyApplication.getAppInstance(), NewPersonActivity.class).putExtra("type", "task").putExtra("list", new ArrayList<>(Arrays.asList(user))),
                new Intent(MyApplication.getAppInstance(), PersonnelActivity.class).putExtra("list", new ArrayList<>(Arrays.asList(person)))
                        .putExtra("isShowRead", 1).putExtra("task_review", "|2|").putExtra("type", "task").putExtra("isChoose", 1),
                new Intent(MyApplication.getAppInstance(), PersonnerSearchActivity.class).putExtra("type", "task").putExtra("userList", users),
                new Intent(MyApplication.getAppInstance(), CustomGroupActivity.class).putExtra("groupData", (android.os.Parcelable) groups),
        };
        for (Intent intent : intents) {
            // Each intent names its component, so the class to start comes from it.
            Activity a = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // Half a second lets each screen's loading run before checking that it did not finish.
            idleFor(500);
            assertFalse(intent.getComponent().getShortClassName(), a.isFinishing());
        }
    }
}
