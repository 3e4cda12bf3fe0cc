/*
 * Builds on BaseActivity0 with a shared loading dialog, soft keyboard helpers and a one-second
 * click throttle. The dialog is created on first use and reused, and the throttle keeps state for
 * the whole activity.
 */
package veltarix.ouzu.com.yizhengcitymanagement.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 普通页面的基类：加载框、软键盘、防连点
 */
public class BaseActivity extends BaseActivity0 {

    private ProgressDialog loadingDialog;
    /**
     * Time of the last accepted click; it starts at 0, so the first click always passes.
     */
    private long lastClickTime;

    public void showLoadingPopupWindow(String msg) {
        // Created once and then reused with a new message. It cannot be cancelled, so only
        // dismissLoadingPopupWindow closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingPopupWindow() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 收起软键盘
     */
    public void hintKbTwo() {
        View view = getCurrentFocus();
        if (view != null) {
            // With no focused view there is no window token to close the keyboard with, so nothing
            // happens.
            hideInputMethod(view);
        }
    }

    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showInputMethod(View view) {
        // The view must hold focus before showSoftInput, or the keyboard has no view to serve.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * @return true 表示这次点击离上次超过 1 秒，可以响应
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: with a click accepted at 10000 ms, one at 10500 is refused and one at 11200
        // passes (1200 > 1000). A gap of exactly 1000 ms is refused, and refused clicks do not
        // move lastClickTime.
        boolean allowed = time - lastClickTime > 1000;
        if (allowed) {
            lastClickTime = time;
        }
        return allowed;
    }
}
