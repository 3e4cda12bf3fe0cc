/*
 * Hosts a journal screen with three tabs (mine, others, followed). Each tab shows a child fragment
 * swapped into the frame container. A spinner offers the first two tabs, and a "more" popup holds
 * four actions. Tab taps and spinner picks go through onViewClicked, which updates the shared type
 * index and currentFragment together; popup taps go to onClick. Popup actions and activity results
 * reach the visible child only through IRefreshDate, so a child that doesn't implement it ignores
 * them.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.SpinnerAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.NewJournalActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.widget.CustomSpinner;

public class JournalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The child fragment now shown in the frame, as returned by switchFragment. Each later switch
     * passes it back in as the one being replaced, and popup actions and onActivityResult test its
     * type before calling it.
     */
    private Fragment currentFragment;
    /**
     * Built anew on every tap of the right-hand button and null until the first tap; that is
     * enough for onClick, because only views inside the popup have this fragment as their click
     * listener.
     */
    PopupWindow mPopupWindow;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.view_my)
    View viewMy;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.view_other)
    View viewOther;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.spinner)
    CustomSpinner customSpinner;
    @BindView(R.id.ll_journal)
    LinearLayout llJournal;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.iv_right)ImageView ivRight;
    @BindView(R.id.tv_right)TextView tvRight;
    private SpinnerAdapter spinnerAdapter;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound once and kept in the field. When the fragment's view is
        // recreated, the same tree comes back and initView, including the first child switch,
        // doesn't run again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_journal, null);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        tvMy.getPaint().setFakeBoldText(true);
        ivRight.setImageResource(R.drawable.ic_more_circle);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setText("更多");
        tvRight.setVisibility(View.VISIBLE);
        hideAllFragment();
        // Starts on the mine tab, matching type 0 and the bold tvMy set above. The returned
        // fragment becomes currentFragment so that later switches replace it.
        currentFragment = switchFragment(R.id.frame, currentFragment,
                MineJournalFragmengt.class.getName());
        // Any role value other than 1, including 0, hides the ll_journal container.
        if (mApp.getUserInfo().getJournal_role() != 1) {
            llJournal.setVisibility(View.GONE);
        }
        spinnerAdapter = new SpinnerAdapter(getActivity());
        customSpinner.setAdapter(spinnerAdapter);
        final List<String> items = new ArrayList<>();
        items.add("我的日志");
        items.add("他人日志");

        customSpinner.setDropDownTarget(toolbar);
        spinnerAdapter.setItems(items);
        spinnerAdapter.notifyDataSetChanged();
        // Shows item 0 so the spinner label agrees with the initially selected mine tab.
        customSpinner.setText(items.get(0));
        customSpinner.setOnClickListener(new CustomSpinner.OnClickListener() {
            @Override
            public void onItemClick(Object object) {
                String text = (String) object;
                // Only the two listed strings map to their tabs; any other item falls through to
                // the followed-journal tab. Going through the tab keeps type and its styling in step.
                onViewClicked("我的日志".equals(text) ? tvMy : "他人日志".equals(text) ? tvOther : tvGuanzhu);
                customSpinner.setText(text);
            }

            @Override
            public void onClick(boolean isShow) {

            }
        });
    }

    /**
     * Selected tab index: 0 mine, 1 others, 2 followed. It starts at 0 to match the initial
     * MineJournalFragmengt.
     */
    int type = 0;

    /**
     * One handler serves the header button and the three tabs. The spinner also calls it with a
     * tab view, so each case keys on the view's id rather than on which widget was actually
     * touched.
     */
    @OnClick({R.id.ll_right, R.id.tv_my, R.id.tv_other, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                showmPopupWindow();
                // Anchored to the clicked view, but the popup is MATCH_PARENT in both directions;
                // Gravity.BOTTOM with zero offsets places it against the bottom edge.
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_my:
                // The guard makes tapping the already-selected tab a no-op, so the child isn't
                // switched again. For example, with type 1 a tap on tv_other does nothing, while a
                // tap on tv_my resets all three tabs through initType and then highlights only
                // tvMy.
                if (type != 0) {
                    type = 0;
                    initType();
                    tvMy.setTextColor(Color.parseColor("#5A8FE7"));
                    tvMy.getPaint().setFakeBoldText(true);
                    viewMy.setBackgroundResource(R.color.c_5A8FE7);
                    currentFragment = switchFragment(R.id.frame, currentFragment,
                            MineJournalFragmengt.class.getName());
                }
                break;
            case R.id.tv_other:
                if (type != 1) {
                    type = 1;
                    initType();
                    tvOther.setTextColor(Color.parseColor("#5A8FE7"));
                    tvOther.getPaint().setFakeBoldText(true);
                    viewOther.setBackgroundResource(R.color.c_5A8FE7);
                    currentFragment = switchFragment(R.id.frame, currentFragment,
                            OtherJournalFragment.class.getName());
                }
                break;
            case R.id.tv_guanzhu:
                if (type != 2) {
                    type = 2;
                    initType();
                    tvGuanzhu.setTextColor(Color.parseColor("#5A8FE7"));
                    tvGuanzhu.getPaint().setFakeBoldText(true);
                    viewGuanzhu.setBackgroundResource(R.color.c_5A8FE7);
                    currentFragment = switchFragment(R.id.frame, currentFragment,
                            GuanzhuJounalFragment.class.getName());
                }
                break;
        }
    }

    /**
     * Resets all three tabs to #333333 text, normal weight and the C6C9D3 underline. Callers must
     * restyle the chosen tab afterwards, since this leaves none highlighted.
     */
    private void initType() {
        tvMy.setTextColor(Color.parseColor("#333333"));
        tvMy.getPaint().setFakeBoldText(false);
        tvOther.setTextColor(Color.parseColor("#333333"));
        tvOther.getPaint().setFakeBoldText(false);
        viewMy.setBackgroundResource(R.color.C6C9D3);
        viewOther.setBackgroundResource(R.color.C6C9D3);
        viewGuanzhu.setBackgroundResource(R.color.C6C9D3);
        tvGuanzhu.setTextColor(Color.parseColor("#333333"));
        tvGuanzhu.getPaint().setFakeBoldText(false);

    }
    /**
     * 显示PopupWindow
     */
    private void showmPopupWindow() {
        // Inflated with no parent, so the root layout params in pop_choose are not applied; the
        // size comes from the PopupWindow constructor.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose, null);
        // 设置按钮的点击事件
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup receive key input such as back while it is shown.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The dim flag is added to the hosting activity's window, not to the popup's.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((TextView) contentView.findViewById(R.id.tv_type1)).setText("添加日志");
        ((TextView) contentView.findViewById(R.id.tv_type2)).setText("今日日志");
        ((TextView) contentView.findViewById(R.id.tv_type3)).setText("人员设定");
        ((TextView) contentView.findViewById(R.id.tv_type4)).setText("模糊查询");
        // All five views route to onClick below, where rl_main only dismisses the popup.
        contentView.findViewById(R.id.rl_main).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type2).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type3).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type4).setOnClickListener(this);
    }

    /**
     * Every branch dismisses the popup first, so it is gone before any new activity starts or the
     * child refreshes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_main:
                mPopupWindow.dismiss();
                break;
            case R.id.ll_type1:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), NewJournalActivity.class));
                break;
            case R.id.ll_type2:
                mPopupWindow.dismiss();
                // Only a child that implements IRefreshDate gets the request; otherwise the tap
                // just closes the popup.
                if (currentFragment instanceof IRefreshDate) {
                    ((IRefreshDate) currentFragment).onRefreshToday();
                }
                break;
            case R.id.ll_type3:
                mPopupWindow.dismiss();
                // Request code 2 is the one onActivityResult matches; neither the result code nor
                // the returned data is read there.
                startActivityForResult(new Intent(getContext(), ChoosePersonneActivity.class), 2);
                break;
            case R.id.ll_type4:
                mPopupWindow.dismiss();
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 2));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Runs after ChoosePersonneActivity returns, whatever the result code. Only the others
            // tab reloads, so a mine or followed child is left as it was even if it implements
            // IRefreshDate.
            case 2:
                if (currentFragment instanceof IRefreshDate) {
                    if (currentFragment instanceof OtherJournalFragment) {
                        ((IRefreshDate) currentFragment).onRefresh();
                    }
                }
                break;
        }
    }

    /**
     * The contract for child fragments this host can ask to reload: onRefreshToday comes from the
     * popup's second action, and onRefresh comes after the personnel chooser returns.
     */
    public interface IRefreshDate {
        void onRefreshToday();

        void onRefresh();
    }
}
