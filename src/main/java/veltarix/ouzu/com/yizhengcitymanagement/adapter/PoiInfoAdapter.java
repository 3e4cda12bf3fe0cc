/*
 * Lists nearby points of interest in a RecyclerView, one row per PoiInfo showing its name and
 * address. The adapter reads the caller's list in place, so the caller must change that list and
 * then notify the adapter. Clicks are wired at bind time, and each row's listener captures its own
 * PoiInfo.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.telladex.yizhengcitymanagement.R;

import java.util.List;

/**
 * 地点微调的周边地点；点一行就把 "address"（名称,地址）和 "seet"（名称）交回签到页并关闭所在页面，
 * 所以 context 必须是那个 Activity
 */
public class PoiInfoAdapter extends RecyclerView.Adapter<PoiInfoAdapter.Vh> {
    Context context;
    List<PoiInfo> list;

    public PoiInfoAdapter(Context context, List<PoiInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_poiinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        // Final so the click listener below keeps the item bound to this row, even after later
        // binds of other positions.
        final PoiInfo info = list.get(position);
        holder.tvPoiName.setText(info.name);
        holder.tvPoiAddress.setText(info.address);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = (Activity) context;
                // For a POI named A at address B, "address" becomes "A,B" and "seet" becomes "A";
                // the name is sent twice on purpose.
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("address", info.name + "," + info.address)
                        .putExtra("seet", info.name));
                // Finishing right after setResult delivers the result to the page that started
                // this one.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvPoiName;
        TextView tvPoiAddress;

        Vh(View itemView) {
            super(itemView);
            tvPoiName = (TextView) itemView.findViewById(R.id.tv_poi_name);
            tvPoiAddress = (TextView) itemView.findViewById(R.id.tv_poi_address);
        }
    }
}
