package veltarix.ouzu.com.yizhengcitymanagement.ui.activity;

import android.widget.ImageView;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static int icon(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.icon_syyg, icon(main, R.id.img_home));
        assertEquals(R.drawable.icon_rzk, icon(main, R.id.img_journal));

        click(main.findViewById(R.id.ll_journal));
        assertEquals(R.drawable.icon_syyk, icon(main, R.id.img_home));
        assertEquals(R.drawable.icon_rzg, icon(main, R.id.img_journal));
    }
}
