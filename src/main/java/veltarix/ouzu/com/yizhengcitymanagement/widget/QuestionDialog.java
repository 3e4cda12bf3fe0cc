package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

/**
 * Two-button confirm dialog; message, button texts and callback travel in the fragment arguments.
 */
public class QuestionDialog extends BaseDialogFragment {

    TextView tvMessage;
    TextView tvOK;
    TextView tvCancel;
    String message;
    CallbackAdapter callbackAdapter;
    /**
     * Default button labels, kept when the matching argument is absent.
     */
    String negativeText = "取消";
    String positiveText = "确定";

    @Override
    protected int getLayoutResId() {
        return R.layout.pop_repair_back;
    }

    @Override
    protected void getExtraParams(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The callback parcels no state, so subclass state does not survive a parcel
            // round-trip.
            callbackAdapter = bundle.getParcelable("callback");
            message = bundle.getString("msg");
            // The two-argument getString falls back only when the key is absent; an explicit null
            // stored by setPositiveText stays null.
            positiveText = bundle.getString("positiveText", positiveText);
            negativeText = bundle.getString("negativeText", negativeText);
        }
    }

    @Override
    protected void initComponents(View view) {
        tvMessage = (TextView) view.findViewById(R.id.tv_pop_info);
        tvOK = (TextView) view.findViewById(R.id.tv_agin);
        tvCancel = (TextView) view.findViewById(R.id.tv_look);
        // An empty or absent message leaves the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        tvOK.setText(positiveText);
        tvCancel.setText(negativeText);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps do not dismiss; set here because the dialog exists only after the
            // activity is created.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width with a light 0.3 dim behind the dialog.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.3f;
            window.setAttributes(params);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackAdapter != null) {
                    // Only OK reaches the callback; cancel just dismisses and nothing is told.
                    callbackAdapter.onOK();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected void processLogic() {
        super.processLogic();
    }

    /**
     * Call before showing; the arguments are read once when the fragment sets up.
     */
    public void setCallbackAdapter(CallbackAdapter callbackAdapter) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("callback", callbackAdapter);
        this.setArguments(bundle);
    }


    public void setMessage(String message) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("msg", message);
        this.setArguments(bundle);
    }

    public void setPositiveText(String text) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("positiveText", text);
        this.setArguments(bundle);
    }

    public void setNegativeText(String text) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("negativeText", text);
        this.setArguments(bundle);
    }

    public interface OnOKListener {
        void onOK();
    }

    public static class CallbackAdapter implements OnOKListener, Parcelable {


        public CallbackAdapter() {
        }

        @Override
        public void onOK() {

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CallbackAdapter> CREATOR = new Creator<CallbackAdapter>() {
            @Override
            public CallbackAdapter createFromParcel(Parcel in) {
                return new CallbackAdapter(in);
            }

            @Override
            public CallbackAdapter[] newArray(int size) {
                return new CallbackAdapter[size];
            }
        };

        protected CallbackAdapter(Parcel in) {

        }
    }
}
