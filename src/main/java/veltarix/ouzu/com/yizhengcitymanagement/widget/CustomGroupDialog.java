/*
 * A dialog that asks for a group name, can be pre-filled with an existing one, and hands the
 * trimmed name to a callback. setCallbackAdapter and setGroupName write into the arguments Bundle,
 * and getExtraParams reads them back. initComponents and setListener, overrides of
 * BaseDialogFragment hooks, fill and wire the views. The callback's onShow runs on each resume,
 * and onOK runs only for a non-blank name, just before the dialog dismisses.
 */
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telladex.yizhengcitymanagement.R;

public class CustomGroupDialog extends BaseDialogFragment {

    EditText edtName;
    Button btnOK;

    CallbackAdapter callbackAdapter;
    String groupName;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_custom_group;
    }

    @Override
    protected void getExtraParams(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Either value may be missing: a null callback means OK just dismisses, and a null
            // name leaves the field empty.
            callbackAdapter = bundle.getParcelable("callback");
            groupName = bundle.getString("groupName");
        }
    }

    @Override
    protected void initComponents(View view) {
        edtName = (EditText) view.findViewById(R.id.edtName);
        btnOK = (Button) view.findViewById(R.id.btnOK);
        if(!TextUtils.isEmpty(groupName)){
            edtName.setText(groupName);
            // Puts the cursor after the pre-filled text so the user can keep typing or delete from
            // the end.
            edtName.setSelection(edtName.getText().length());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window can be adjusted: no cancel on an outside
        // touch, a transparent background and a 30% dim.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.3f;
            window.setAttributes(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so onShow can fire more than once per
        // dialog.
        if (callbackAdapter != null) {
            callbackAdapter.onShow();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty. It shows a toast and keeps
                // the dialog open.
                String name = edtName.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    Toast.makeText(getContext(),"请输入名称",Toast.LENGTH_SHORT).show();
                } else {
                    if (callbackAdapter != null) {
                        // The callback gets the name before dismiss, while the fragment is still
                        // attached.
                        callbackAdapter.onOK(name);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    public void setCallbackAdapter(CallbackAdapter callbackAdapter) {
        // Merges into the existing Bundle so a group name set earlier is kept.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("callback", callbackAdapter);
        this.setArguments(bundle);
    }
    public void setGroupName(String groupName) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("groupName",groupName);
        this.setArguments(bundle);
    }

    public interface OnOKListener {
        void onOK(String name);

        void onShow();
    }

    /**
     * Parcelling keeps no state. writeToParcel and the Parcel constructor do nothing, so a rebuilt
     * copy has the empty onOK and onShow.
     */
    public static class CallbackAdapter implements OnOKListener, Parcelable {

        public CallbackAdapter() {
        }

        @Override
        public void onOK(String name) {

        }

        @Override
        public void onShow() {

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
