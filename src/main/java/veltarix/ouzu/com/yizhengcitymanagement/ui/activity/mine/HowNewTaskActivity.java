/*
 * Displays one help page chosen by the integer "type" extra. onCreate reads the extra first, then
 * initView inflates the matching item_howN layout and appends it to the ll_how container under a
 * fixed title. The order matters because initView switches on the field that initPutExtra sets.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

public class HowNewTaskActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_how)
    LinearLayout llHow;
    /**
     * Which help page to show; 1 is the default here and also when the intent carries no "type"
     * extra.
     */
    int type=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hownewtask);
        ButterKnife.bind(this);
        initPutExtra();
        initView();
    }

    private void initPutExtra() {
        // HelpActivity sends values 1 through 8, and an intent without the extra falls back to 1,
        // the page HelpActivity opens from its notice row.
        type=getIntent().getIntExtra("type",1);
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("帮助");
        View view = null;
        // Each type maps to the layout with the same digit; for example, type 3 from the
        // task-progress row inflates item_how3.
        switch (type) {
            case 1:
                // Inflating with a null parent means the layout's own root layout_ attributes are
                // not applied, so addView below gives the page the container's default parameters.
                view = LayoutInflater.from(this).inflate(R.layout.item_how1, null);
                break;
            case 2:
                view = LayoutInflater.from(this).inflate(R.layout.item_how2, null);
                break;
            case 3:
                view = LayoutInflater.from(this).inflate(R.layout.item_how3, null);
                break;
            case 4:
                view = LayoutInflater.from(this).inflate(R.layout.item_how4, null);
                break;
            case 5:
                view = LayoutInflater.from(this).inflate(R.layout.item_how5, null);
                break;
            case 6:
                view = LayoutInflater.from(this).inflate(R.layout.item_how6, null);
                break;
            case 7:
                view = LayoutInflater.from(this).inflate(R.layout.item_how7, null);
                break;
            case 8:
                view = LayoutInflater.from(this).inflate(R.layout.item_how8, null);
                break;
        }
        llHow.addView(view);
    }
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
