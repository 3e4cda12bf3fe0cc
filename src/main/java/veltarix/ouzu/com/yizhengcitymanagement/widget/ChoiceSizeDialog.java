/*
 * A bottom-anchored wheel picker that lets the user choose one string from a list and reports it
 * through a callback. setData and setOnOkClickListener store the list and callback in the
 * arguments Bundle. onCreate copies them into sizeItems and onClickListener, and onCreateDialog
 * builds InternalDialog, whose constructor binds the wheel to a SizeAdapter filled from sizeItems.
 * OK dismisses the dialog, then passes the text at the wheel's current index to the callback,
 * while Cancel only dismisses. Values are read only in onCreate, so both setters must run before
 * it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.widget.wheel.WheelView;
import veltarix.ouzu.com.yizhengcitymanagement.widget.wheel.adapters.AbstractWheelTextAdapter;

public class ChoiceSizeDialog extends DialogFragment {
    private WheelView wheelViewSize;
    private SizeAdapter sizeAdapter;
    private List<String> sizeItems = new ArrayList<>();
    private CallbackAdapter onClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // DialogFragment's default returns null here, so all visible content comes from the layout
        // that InternalDialog sets in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("callback");
            // Only a CallbackAdapter is accepted; anything else leaves onClickListener null, and
            // OK then just dismisses.
            if (parcelable != null && parcelable instanceof CallbackAdapter) {
                onClickListener = (CallbackAdapter) parcelable;
            }
            // Unchecked cast of the serialized list. With no "data" entry, sizeItems stays empty.
            ArrayList<String> data = (ArrayList<String>) bundle.getSerializable("data");
            if (data != null) {
                sizeItems.addAll(data);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The InternalDialog constructor copies sizeItems into the adapter at once, which works
        // because onCreate has already filled sizeItems before onCreateDialog runs.
        final Dialog dialog = new InternalDialog(getActivity());
        // The back key still cancels the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background show. The window spans
        // the full width, sits at the bottom and dims what is behind it by half.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Reuses any existing arguments Bundle, so a list stored by setData is kept and the two
     * setters can be called in either order.
     */
    public void setOnOkClickListener(CallbackAdapter onClickListener) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("callback", onClickListener);
        setArguments(bundle);
    }

    public void setData(ArrayList<String> data) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("data", data);
        setArguments(bundle);
    }

    private interface Callback extends Serializable {
        void onSelectedSize(String size);
    }

    /**
     * Callers subclass this and override onSelectedSize. writeToParcel writes nothing and CREATOR
     * returns a plain CallbackAdapter, so a copy rebuilt from a parcel has the empty
     * onSelectedSize.
     */
    public static class CallbackAdapter implements Callback, Parcelable {

        @Override
        public void onSelectedSize(String size) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Parcelable.Creator<CallbackAdapter> CREATOR
                = new Parcelable.Creator<CallbackAdapter>() {
            @Override
            public CallbackAdapter createFromParcel(Parcel in) {
                return new CallbackAdapter();
            }

            @Override
            public CallbackAdapter[] newArray(int size) {
                return new CallbackAdapter[size];
            }
        };
    }

    private class InternalDialog extends Dialog {
        private TextView tvOk;
        private TextView tvCancel;
        /**
         * Gradient colours for setShadowColor: opaque white first, then the same grey at alpha
         * 0x7F and 0x3F.
         */
        private int[] shadowColor = new int[]{
                0xFFFFFFFF, 0x7FF2F2F2, 0x3FF2F2F2
        };
        private boolean scrolling = false;

        public InternalDialog(Context context) {
            // The theme argument is not used, because the two-argument constructor always passes
            // R.style.bottomDialogAnim.
            this(context, 0);
        }

        public InternalDialog(Context context, int theme) {
            super(context, R.style.bottomDialogAnim);
            setContentView(R.layout.chooice_size_dialog);
            // Assigns the outer fields sizeAdapter and wheelViewSize, which the OK handler below
            // reads.
            sizeAdapter = new SizeAdapter(context);
            tvOk = (TextView) findViewById(R.id.chooice_date_tvOK);
            tvCancel = (TextView) findViewById(R.id.chooice_date_tvCancel);
            wheelViewSize = (WheelView) findViewById(R.id.wheelViewSize);
            // A cyclic wheel wraps from the last item back to the first, with three rows visible
            // at once.
            wheelViewSize.setCyclic(true);
            wheelViewSize.setWheelBackground(R.drawable.wheel_bg_holo);
            wheelViewSize.setWheelForeground(R.drawable.wheel_val_holo);
            wheelViewSize.setShadowColor(shadowColor[0], shadowColor[1], shadowColor[2]);
            tvOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChoiceSizeDialog.this.dismiss();
                    if (onClickListener != null) {
                        // getItemText indexes the adapter's list directly, so OK with an empty
                        // list throws instead of reporting a value.
                        int index = wheelViewSize.getCurrentItem();
                        onClickListener.onSelectedSize(sizeAdapter.getItemText(index).toString());
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoiceSizeDialog.this.dismiss();
                }
            });
            wheelViewSize.setViewAdapter(sizeAdapter);
            wheelViewSize.setVisibleItems(3);
            // Runs after setViewAdapter, so the change event from setData reaches the wheel.
            sizeAdapter.setData(sizeItems);
        }
    }

    /**
     * Adapter for the size items
     */
    private class SizeAdapter extends AbstractWheelTextAdapter {
        public List<String> data = new ArrayList<>();

        protected SizeAdapter(Context context) {
            super(context, R.layout.date_holo_layout, 0);
            setItemTextResource(R.id.tvName);
        }

        /**
         * Clears and then copies, so the adapter keeps its own list. Later changes to the caller's
         * list stay unseen until setData runs again.
         */
        public void setData(List<String> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataChangedEvent();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // index must lie in 0 to size minus 1, which the wheel's current item is expected to
            // satisfy.
            return data.get(index);

        }
    }
}
