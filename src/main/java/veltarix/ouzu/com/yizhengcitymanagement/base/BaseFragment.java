/*
 * Base for tab fragments, with toasts and show/hide switching of child fragments. Each child is
 * tagged with its class name, so at most one instance per class is added to a manager and it is
 * kept when hidden. The static switchFragment works on any FragmentManager and returns the
 * fragment now showing, which callers keep as the new current.
 */
package veltarix.ouzu.com.yizhengcitymanagement.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;

/**
 * 标签页的基类：子页面在 child FragmentManager 里用 show/hide 切换
 */
public class BaseFragment extends Fragment {

    /**
     * Read when the fragment object is constructed.
     */
    protected MyApplication mApp = MyApplication.getAppInstance();

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void hideAllFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hides every child in a single transaction.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        // Allows committing after state has been saved instead of throwing; the change may then be
        // lost when the page is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏当前子页面，显示（没有就创建）fragmentClassName 对应的子页面
     */
    public Fragment switchFragment(int containerId, Fragment current, String fragmentClassName) {
        return switchFragment(getChildFragmentManager(), getContext(), containerId, current, fragmentClassName);
    }

    /**
     * 同上，在给定的 FragmentManager 里切换（主页面的标签页也用它）
     */
    public static Fragment switchFragment(FragmentManager manager, Context context, int containerId, Fragment current, String fragmentClassName) {
        Fragment target = manager.findFragmentByTag(fragmentClassName);
        // The target is already showing, so no transaction is started.
        if (target == current && target != null) {
            return current;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (target == null) {
            // Fragment.instantiate creates it through its public no-argument constructor; the
            // class name also becomes the tag that later lookups find.
            target = Fragment.instantiate(context, fragmentClassName);
            transaction.add(containerId, target, fragmentClassName);
        } else {
            transaction.show(target);
        }
        transaction.commitAllowingStateLoss();
        return target;
    }
}
