/*
 * Subclasses supply getItemsCount and getItemText. getItem inflates the item layout only when no
 * view is handed back for reuse, and resets the text on every call.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter that shows getItemText(index) in a TextView: either the item layout itself or the
 * view with id itemTextResource inside it.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * An itemTextResource of 0 means the inflated layout root is itself the TextView.
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        inflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            // The wheel skips a row when null is returned.
            return null;
        }
        if (convertView == null) {
            // attachToRoot is false: parent only supplies the layout params for inflation.
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView;
        if (itemTextResourceId == 0 && convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = (TextView) convertView.findViewById(itemTextResourceId);
        }
        // The text is set on every call, so a reused view always shows the new index.
        textView.setText(getItemText(index));
        return convertView;
    }
}
