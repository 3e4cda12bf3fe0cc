/*
 * Narrows the hour and minute NumberPickers inside a TimePicker by walking its view tree and
 * resizing each NumberPicker it finds.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * 把 TimePicker 里的时、分 NumberPicker 调窄，两个 TimePicker 能并排放下
 */
public class TimePickerUtil {

    /** 每个 NumberPicker 的宽度和左右间距（dp） */
    private static final int PICKER_WIDTH_DP = 45;
    private static final int PICKER_MARGIN_DP = 4;

    public static void resizePikcer(TimePicker timePicker) {
        float density = timePicker.getResources().getDisplayMetrics().density;
        // dp is converted to pixels: at density 3.0 this gives a 135 px width and 12 px side
        // margins.
        resize(timePicker, (int) (PICKER_WIDTH_DP * density), (int) (PICKER_MARGIN_DP * density));
    }

    private static void resize(View view, int width, int margin) {
        if (view instanceof NumberPicker) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A picker without layout params is skipped.
            if (params != null) {
                params.width = width;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(margin, 0, margin, 0);
                }
                view.setLayoutParams(params);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                resize(group.getChildAt(i), width, margin);
            }
        }
    }
}
