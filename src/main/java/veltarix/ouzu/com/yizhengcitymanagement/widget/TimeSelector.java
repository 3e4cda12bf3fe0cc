/*
 * Shows a bottom-anchored dialog of NumberPickers for a date and/or time between two fixed bounds.
 * The constructor parses the bounds once; every show call builds a new Dialog, seeds the pickers
 * from the TextView's date clamped into range, hides pickers by mode and wires the buttons. On
 * confirm, a Calendar is rebuilt from the picker values, clamped again through the same
 * startCalendar/endCalendar, and written back. Cancel and confirm are separate paths, so the
 * handler is called once per dialog.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker dialog at the bottom of the screen, limited to [start, end].
 * Modes: 1 shows year, month, day, hour and minute; TIME shows hour and minute; YEAR_MONTH and any
 * other value (callers pass -1) show year, month and day.
 * It starts at the date in the TextView (parsed with format), or now when that does not parse.
 * Confirming writes the chosen date, formatted with format, into the TextView and calls
 * handle(true, date); cancelling calls handle(false, null). A null handler is allowed.
 */
public class TimeSelector {
    /**
     * Mode values for the constructor and show. ALL is private, so callers ask for the full
     * year-to-minute picker by passing 1.
     */
    public static final int YEAR_MONTH = 2;
    public static final int TIME = 3;

    private static final int ALL = 1;

    public interface ResultHandler {
        void handle(boolean isOk, Date date);
    }

    private Context context;
    private String format;
    private int mode;
    /**
     * Both bounds start at the construction time. A bound that fails to parse keeps that time, and
     * if start fails, end is not parsed.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * format is a SimpleDateFormat pattern; it is used for start, end, the TextView's text and the
     * written result.
     */
    public TimeSelector(Context context, String start, String end, String format, int mode) {
        this.context = context;
        this.format = format;
        this.mode = mode;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            startCalendar.setTime(sdf.parse(start));
            endCalendar.setTime(sdf.parse(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void show(TextView textView, ResultHandler handler) {
        // Uses the mode given to the constructor.
        show(textView, handler, mode);
    }

    /**
     * The mode parameter shadows the field and applies to this dialog only.
     */
    public void show(final TextView textView, final ResultHandler handler, int mode) {
        final SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(sdf.parse(textView.getText().toString().trim()));
        } catch (ParseException e) {
            // Not a date in this format: start at now.
        }
        // Clamping first keeps the pickers from opening outside the range. For example, with end
        // at 2020-12-31 and an empty TextView, the dialog opens at the end bound, not today.
        clamp(selected);

        final Dialog dialog = new Dialog(context, R.style.bottomDialogAnim);
        dialog.setContentView(R.layout.dialog_time_selector);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        final NumberPicker yearPv = (NumberPicker) dialog.findViewById(R.id.year_pv);
        final NumberPicker monthPv = (NumberPicker) dialog.findViewById(R.id.month_pv);
        final NumberPicker dayPv = (NumberPicker) dialog.findViewById(R.id.day_pv);
        final NumberPicker hourPv = (NumberPicker) dialog.findViewById(R.id.hour_pv);
        final NumberPicker minutePv = (NumberPicker) dialog.findViewById(R.id.minute_pv);
        View hourText = dialog.findViewById(R.id.hour_text);

        // Only the year picker is bounded; month, day, hour and minute always span their full
        // ranges. A choice can therefore still fall outside [start, end], which is why confirm
        // clamps again.
        yearPv.setMinValue(startCalendar.get(Calendar.YEAR));
        yearPv.setMaxValue(endCalendar.get(Calendar.YEAR));
        yearPv.setValue(selected.get(Calendar.YEAR));
        monthPv.setMinValue(1);
        monthPv.setMaxValue(12);
        // Calendar.MONTH is zero-based while the picker shows 1 to 12, hence +1 here and -1 where
        // values are read back.
        monthPv.setValue(selected.get(Calendar.MONTH) + 1);
        dayPv.setMinValue(1);
        // The day maximum follows the starting month, for example 29 for February 2024.
        dayPv.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPv.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hourPv.setMinValue(0);
        hourPv.setMaxValue(23);
        hourPv.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minutePv.setMinValue(0);
        minutePv.setMaxValue(59);
        minutePv.setValue(selected.get(Calendar.MINUTE));

        // The day range follows the chosen year and month.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar calendar = Calendar.getInstance();
                // clear() and day 1 make getActualMaximum measure the chosen month itself. Without
                // them, today's day of month could roll, say, 31 February into March.
                calendar.clear();
                calendar.set(yearPv.getValue(), monthPv.getValue() - 1, 1);
                dayPv.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        yearPv.setOnValueChangedListener(monthChanged);
        monthPv.setOnValueChangedListener(monthChanged);

        // Only TIME hides the date pickers, and only ALL or TIME shows the time ones. For example,
        // mode -1 shows year, month and day.
        int dateVisibility = mode == TIME ? View.GONE : View.VISIBLE;
        int timeVisibility = mode == ALL || mode == TIME ? View.VISIBLE : View.GONE;
        yearPv.setVisibility(dateVisibility);
        monthPv.setVisibility(dateVisibility);
        dayPv.setVisibility(dateVisibility);
        hourPv.setVisibility(timeVisibility);
        hourText.setVisibility(timeVisibility);
        minutePv.setVisibility(timeVisibility);

        // Cancel button, back key and outside taps all end as a cancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (handler != null) {
                    handler.handle(false, null);
                }
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), not dismiss(), so the cancel listener runs and the handler gets
                // (false, null).
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes the fields not set below, so the result always has zero seconds
                // and milliseconds. Hidden pickers still take part: in a date-only mode, hour and
                // minute keep the starting date's values.
                calendar.clear();
                calendar.set(yearPv.getValue(), monthPv.getValue() - 1, dayPv.getValue(),
                        hourPv.getValue(), minutePv.getValue());
                // For example, with start at 2020-03-15 00:00, picking 2020-01-01 yields the start
                // bound.
                clamp(calendar);
                Date date = calendar.getTime();
                textView.setText(sdf.format(date));
                // dismiss() does not fire the cancel listener, so the handler is called only with
                // true on this path.
                dialog.dismiss();
                if (handler != null) {
                    handler.handle(true, date);
                }
            }
        });
        dialog.show();
    }

    /**
     * Moves the calendar into [start, end].
     */
    private void clamp(Calendar calendar) {
        // The comparison uses full instants, so a date equal to a bound is left as it is.
        if (calendar.before(startCalendar)) {
            // setTime copies the instant into calendar, so later changes to calendar leave the
            // bounds untouched.
            calendar.setTime(startCalendar.getTime());
        } else if (calendar.after(endCalendar)) {
            calendar.setTime(endCalendar.getTime());
        }
    }
}
