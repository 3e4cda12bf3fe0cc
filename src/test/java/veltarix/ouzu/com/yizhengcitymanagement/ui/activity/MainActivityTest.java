/*
 * Logs in, then clicks each bottom-bar entry in turn and checks through the fragment manager that
 * only the matching tab fragment is visible. It ends by checking which drawable resources the home
 * and mine icons were loaded from.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment.ScheduleFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.HomeFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.JournalFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.MineFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.TaskFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * Robolectric's drawable shadow records the resource id a drawable was loaded from, so icons
     * are compared by resource and not by pixels. A view that is not an ImageView fails the cast.
     */
    private static int icon(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomBarOpensEachTabOnly() throws Exception {
        MainActivity main = loginToMain("13800000001", "123456");
        int[] bar = {R.id.ll_home, R.id.ll_task, R.id.ll_schedule, R.id.ll_journal, R.id.ll_mine};
        Class<?>[] tabs = {HomeFragment.class, TaskFragment.class, ScheduleFragment.class, JournalFragment.class, MineFragment.class};
        for (int i = 0; i < bar.length; i++) {
            click(main.findViewById(bar[i]));
            for (int j = 0; j < tabs.length; j++) {
                // Fragments are found by their class name used as tag. A tab never opened gives
                // null and counts as not visible. For example, after clicking ll_task (i is 1),
                // only TaskFragment may be visible.
                Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tabs[j].getName());
                assertEquals(tabs[j].getSimpleName(), i == j, tab != null && tab.isVisible());
            }
        }
        // The last click in the loop was the mine entry, so these two checks pin the icons in that
        // state.
        assertEquals(R.drawable.icon_syyk, icon(main, R.id.img_home));
        assertEquals(R.drawable.icon_wdg, icon(main, R.id.img_mine));
    }
}
