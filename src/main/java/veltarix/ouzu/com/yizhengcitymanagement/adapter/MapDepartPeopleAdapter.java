/*
 * Shows a department's people as grid cells on the track screen. A cell shows the username, or
 * "更多" in blue for an entry whose user_id is "-1". A name is grey when its latitude or longitude
 * is empty and dark otherwise. Every tap, including one on the "-1" entry, passes the bean to
 * MapPeopleListener, which must tell the two apart.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.TrailPeoplesBean;

/**
 * 轨迹页的部门人员格子：user_id 为 "-1" 的是"更多"；没有位置的人名字显示为灰色。点击交给 MapPeopleListener
 */
public class MapDepartPeopleAdapter extends RecyclerView.Adapter<MapDepartPeopleAdapter.Vh> {

    public interface MapPeopleListener {
        void clickpeople(TrailPeoplesBean.DataBean bean);
    }

    Context context;
    List<TrailPeoplesBean.DataBean> list;
    MapPeopleListener listener;

    public MapDepartPeopleAdapter(Context context, List<TrailPeoplesBean.DataBean> list, MapPeopleListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_map_people, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        final TrailPeoplesBean.DataBean bean = list.get(position);
        // The constant is compared first, so a null user_id takes the normal branch instead of
        // throwing.
        if ("-1".equals(bean.getUser_id())) {
            holder.tvName.setText("更多");
            // Both branches set the color, so a recycled cell never keeps the other case's color.
            holder.tvName.setTextColor(0xFF5A8FE7);
        } else {
            holder.tvName.setText(bean.getUsername());
            // One missing coordinate is enough for grey: a latitude of "32.2" with an empty
            // longitude still shows grey.
            holder.tvName.setTextColor(TextUtils.isEmpty(bean.getLatitude()) || TextUtils.isEmpty(bean.getLongitude()) ? 0xFF999999 : 0xFF333333);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickpeople(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvName;

        Vh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
