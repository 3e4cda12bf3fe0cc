/*
 * Turns the date-range picker into a leave-period picker: the range is always on, and a checkbox
 * adds 24-hour start and end times to the returned values. The parent's confirm handling is
 * reused; only the title, the range switch and the result Intent change.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;

import com.telladex.yizhengcitymanagement.R;

import java.util.Locale;

/**
 * 请假的起止：按天时给 "isHour"=0、"starttime"/"entime"（yyyy-MM-dd）；勾"按小时"时给 "isHour"=1，
 * 起止再带上时分（yyyy-MM-dd HH:mm）
 */
public class ChooseDayTwoActivity extends ChooseDayActivity {
    @BindView(R.id.cb_hour)
    CheckBox cbHour;
    @BindView(R.id.ll_hour)
    LinearLayout llHour;
    @BindView(R.id.tp_start)
    TimePicker tpStart;
    @BindView(R.id.tp_end)
    TimePicker tpEnd;

    /**
     * cbHour, llHour and the time pickers are bound by the ButterKnife.bind call inside
     * super.onCreate, so they can only be used after it returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("请假时间");
        tpStart.setIs24HourView(true);
        tpEnd.setIs24HourView(true);
        cbHour.setVisibility(View.VISIBLE);
        cbHour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes the visibility of the time pickers; getResult reads the checkbox,
                // not this visibility.
                llHour.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected boolean isSome() {
        return true;
    }

    @Override
    protected Intent getResult(String start, String end) {
        int isHour = cbHour.isChecked() ? 1 : 0;
        if (isHour == 1) {
            start = start + " " + getHourMinute(tpStart);
            end = end + " " + getHourMinute(tpEnd);
        }
        // Unlike the parent, "entime" is set even when it equals "starttime"; with hours on, 9:05
        // adds " 09:05" to the date.
        return new Intent().putExtra("isHour", isHour).putExtra("starttime", start).putExtra("entime", end);
    }

    private String getHourMinute(TimePicker picker) {
        return String.format(Locale.CHINA, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
    }
}
