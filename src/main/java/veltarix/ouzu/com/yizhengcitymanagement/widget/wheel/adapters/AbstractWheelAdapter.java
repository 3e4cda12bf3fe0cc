package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base wheel adapter: keeps the data set observers and tells them about changes. It has no empty
 * item view, so the wheel leaves empty slots blank.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private List<DataSetObserver> datasetObservers = new ArrayList<>();

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        datasetObservers.remove(observer);
    }

    /**
     * Tells the registered wheels that the data changed, so they redraw.
     */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : datasetObservers) {
            observer.onChanged();
        }
    }
}
