/*
 * A popup that shows an adapter's items in a list, with a progress bar for loading and a
 * background area that closes it when tapped. It is focusable and closes on an outside touch. A
 * row click dismisses the popup first and then reports the item and its position to the single
 * listener.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.telladex.yizhengcitymanagement.R;

public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context mContext;
    private BaseAdapter mAdapter;
    private ListView mListView;
    private ProgressBar pbLoad;
    private OnItemClickListener mListener;
    private View mView;
    private View bg;

    public SpinerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.cs_view_spinner_layout, null);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The fully transparent drawable gives the popup a background, which PopupWindow needs for
        // outside touches to dismiss it.
        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);

        pbLoad = (ProgressBar) mView.findViewById(R.id.progressBar);
        mListView = (ListView) mView.findViewById(R.id.cs_login_listview);
        mListView.setOnItemClickListener(this);
        bg = mView.findViewById(R.id.bg);
        // Tapping the area around the list closes the popup, just as an outside touch does.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    public int getItemCount() {
        // With no adapter set this reports 0, which CustomSpinner treats as an empty list.
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /**
     * 设置加载状态
     *
     * @param isFinish
     */
    public void setLoadStatus(boolean isFinish) {
        // Only the progress bar changes; the list stays visible either way.
        if (isFinish) {
            pbLoad.setVisibility(View.GONE);
        } else {
            pbLoad.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object item, int pos);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing first fires the dismiss listener before the item callback. mListener must be
        // set before any row is clicked.
        dismiss();
        mListener.onItemClick(mAdapter.getItem(position), position);
    }
}
