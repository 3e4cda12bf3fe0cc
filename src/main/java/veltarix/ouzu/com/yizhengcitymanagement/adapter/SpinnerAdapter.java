/*
 * Supplies text rows to a dropdown through the plain BaseAdapter contract, where position is both
 * index and id. setItems swaps the list reference without notifying, so callers call
 * notifyDataSetChanged afterwards.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomSpinner 的下拉列表，getItem 返回条目文字
 */
public class SpinnerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 before setItems is called.
     */
    private List<String> items = new ArrayList<>();

    public SpinnerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        // Keeps the given list itself, so later changes the caller makes to it show on the next
        // redraw.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own; the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a fresh row is inflated, and either way its text
        // is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_spinner_item)).setText(items.get(position));
        return convertView;
    }
}
