/*
 * Shows a modal dialog with a main message, an optional sub-message and up to two buttons. Each
 * setter stores its value in the fragment's arguments bundle. getExtraParams copies those
 * arguments into fields, initComponents puts them on the layout views and hides the sub-message or
 * a button whose text is empty, and setListener connects both buttons to the stored
 * CallbackAdapter. The callback is also written to the saved instance state so onCreate can read
 * it back when the fragment is recreated.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

/**
 * @Title: UniversalDialog
 */
public class UniversalDialog extends BaseDialogFragment {

    /**
     * Receives button presses; the matching method runs just before the dialog dismisses itself.
     */
    public interface Callback {
        void onOKClick();
        void onCancelClick();
    }

    /**
     * Bundle key for the callback, used in both the arguments and the saved instance state.
     */
    private static final String CALLBACK = "callback";

    private String mMainMsg;
    private String mSubMsg;
    /**
     * These button texts stay null unless the matching argument is present, which hides that
     * button.
     */
    private String mConfirmText;
    private String mNegativeText;
    private String mTitle;

    private Button mBtnCancel;
    private Button mBtnOK;
    private TextView mTvMainMsg;
    private TextView mTvSubMsg;
    /**
     * Comes from the arguments or from restored state; while null, the buttons only dismiss.
     */
    private CallbackAdapter mCallback;


    /**
     * Both callbacks are empty, so a subclass can override just one of them; being Parcelable lets
     * it go into a Bundle.
     */
    public static class CallbackAdapter implements Callback, Parcelable {

        @Override
        public void onOKClick() {}
        @Override
        public void onCancelClick(){}

        public static final Parcelable.Creator<CallbackAdapter> CREATOR = new Parcelable.Creator<CallbackAdapter>() {
            @Override
            public CallbackAdapter createFromParcel(Parcel source) {
                return new CallbackAdapter();
            }

            @Override
            public CallbackAdapter[] newArray(int size) {
                return new CallbackAdapter[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nothing is written, and createFromParcel builds a new base adapter, so an adapter
         * rebuilt from a parcel has only the empty callbacks.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {}
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the callback that onSaveInstanceState stored when the fragment is recreated.
        if(savedInstanceState != null) {
            mCallback = savedInstanceState.getParcelable(CALLBACK);
        }
        // Removes the title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window
        // settings are then skipped.
        if (dialog != null) {
            // Outside touches no longer close it, so the buttons decide how it ends.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // Makes the window background transparent so only the inflated layout is drawn, and
            // dims what lies behind to 30 percent.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.3f;
            window.setAttributes(wlp);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.universal_dialog;
    }

    @Override
    protected void getExtraParams( Bundle savedInstanceState) {
        // Arguments are null if no setter ran; every field then stays null and both buttons are
        // hidden.
        Bundle args = getArguments();
        if (args != null) {
            mMainMsg = args.getString("mainMsg");
            mSubMsg = args.getString("subMsg");
            // Example: with only setConfirmText("OK") called, mConfirmText becomes "OK",
            // mNegativeText stays null, and only the OK button shows.
            if (args.getString("ConfirmText") != null) {
                mConfirmText = args.getString("ConfirmText");
            }
            if (args.getString("NegativeText") != null) {
                mNegativeText = args.getString("NegativeText");
            }
            // An exception while reading the callback is printed and leaves mCallback unchanged.
            try {
                Parcelable callback = args.getParcelable(CALLBACK);
                // Only a CallbackAdapter is taken; any other Parcelable under this key is ignored.
                if(callback != null && callback instanceof CallbackAdapter) {
                    mCallback = (CallbackAdapter) callback;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each setter adds its key to the existing arguments through buildBundle, so earlier values
     * are kept and calling it again replaces only that key.
     */
    public void setMainMessage(String message) {
        Bundle args = buildBundle();
        args.putString("mainMsg", message);
        setArguments(args);
    }

    public void setSubMessage(String message) {
        Bundle args = buildBundle();
        args.putString("subMsg", message);
        setArguments(args);
    }
    public void setCallback(CallbackAdapter callback) {
        Bundle args = buildBundle();
        args.putParcelable(CALLBACK, callback);
        setArguments(args);
    }
    public void setConfirmText(String confirmText) {
        Bundle args = buildBundle();
        args.putString("ConfirmText", confirmText);
        setArguments(args);
    }

    public void setNegativeText(String negativeText) {
        Bundle args = buildBundle();
        args.putString("NegativeText", negativeText);
        setArguments(args);
    }

    @Override
    protected void initComponents(View view) {
        mTvMainMsg = (TextView) view.findViewById(R.id.universal_dialog_tvMainMsg);
        mTvSubMsg = (TextView) view.findViewById(R.id.universal_dialog_tvSubMsg);
        mBtnCancel = (Button) view.findViewById(R.id.universal_dialog_btnCancel);
        mBtnOK = (Button) view.findViewById(R.id.universal_dialog_btnOK);

        // A null text leaves a view empty; the visibility checks below decide what is shown.
        mTvMainMsg.setText(mMainMsg);
        mTvSubMsg.setText(mSubMsg);
        mBtnOK.setText(mConfirmText);
        mBtnCancel.setText(mNegativeText);

        if (!TextUtils.isEmpty(mMainMsg)) {
            mTvSubMsg.setVisibility(View.VISIBLE);
        }
        // An empty sub-message hides its view even when the main message is set.
        if (TextUtils.isEmpty(mSubMsg)) {
            mTvSubMsg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mConfirmText)) {
            mBtnOK.setVisibility(View.VISIBLE);
        } else {
            mBtnOK.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNegativeText)) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Each listener calls the callback first and then dismisses, so the dialog closes even
        // with no callback.
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null && mCallback instanceof Callback) {
                    mCallback.onCancelClick();
                }
                dismiss();
            }
        });
        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null && mCallback instanceof Callback) {
                    mCallback.onOKClick();
                }
                dismiss();
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Returns the current arguments or a new empty Bundle; a new bundle is kept only once it is
     * passed to setArguments.
     */
    private Bundle buildBundle() {
        Bundle args = getArguments();
        if(args == null) {
            args = new Bundle();
        }
        return args;
    }

    /*防止一些内存重启，丢失接口*/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        if (mCallback != null) {
            outState.putParcelable(CALLBACK, mCallback);
        }
    }

}
