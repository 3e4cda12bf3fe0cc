package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the app's dialog fragments: inflates getLayoutResId(), then reads the arguments, finds
 * the views, sets the listeners and runs the start logic, in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutResId();

    protected abstract void getExtraParams(Bundle savedInstanceState);

    protected abstract void initComponents(View view);

    protected void setListener() {
    }

    protected void processLogic() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        getExtraParams(getArguments());
        initComponents(view);
        setListener();
        processLogic();
        return view;
    }
}
