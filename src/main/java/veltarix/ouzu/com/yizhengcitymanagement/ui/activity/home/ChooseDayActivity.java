/*
 * Lets the user pick one date, or a start and end date when the caller asks for a range, and
 * returns them as zero-padded strings. isSome decides whether the end picker is shown and whether
 * it is read, and getResult builds the returned Intent, so subclasses change the behaviour by
 * overriding these two.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.Locale;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

/**
 * 选一天，结果 "time"（yyyy-MM-dd）。带 "isSome"=1 时可选一段日期，结束日期和开始日期不同时另给
 * "end_time"。返回不带数据
 */
public class ChooseDayActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.dp_start)
    DatePicker dpStart;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.dp_end)
    DatePicker dpEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_day);
        ButterKnife.bind(this);
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择日期");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        llEnd.setVisibility(isSome() ? View.VISIBLE : View.GONE);
    }

    /**
     * Any value of "isSome" other than 1, including a missing extra, means a single date.
     */
    protected boolean isSome() {
        return getIntent().getIntExtra("isSome", 0) == 1;
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_right) {
            String start = getDay(dpStart);
            String end = isSome() ? getDay(dpEnd) : start;
            // A plain string compare works because month and day are padded to two digits, so
            // "-09-" sorts before "-10-"; in single mode end equals start and this check never
            // fires.
            if (end.compareTo(start) < 0) {
                showToast("结束日期不能早于开始日期");
                // Returns without finishing so the user can correct the pickers.
                return;
            }
            setResult(RESULT_OK, getResult(start, end));
        }
        // The back button also lands here; no result was set, so the caller gets the default
        // canceled result.
        finish();
    }

    protected Intent getResult(String start, String end) {
        Intent intent = new Intent().putExtra("time", start);
        if (!end.equals(start)) {
            intent.putExtra("end_time", end);
        }
        return intent;
    }

    private String getDay(DatePicker picker) {
        // DatePicker months start at 0, so 1 is added; month 0, day 5 becomes "01-05".
        return String.format(Locale.CHINA, "%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
