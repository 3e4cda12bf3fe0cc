/*
 * Builds the clothing replacement list from DataWarp rows. Title rows carry no info and get header
 * holders; item rows go to ClothingChoiceAdapter's shared bindItem. items() keeps only the item
 * rows, so lookups by key, price and selection never see headers. setData resets selection and
 * sizes and preselects must-replace items; addData only appends and leaves the selection as it is.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.MyOverdueClothingResp;

/**
 * 服装置换：过期服装（类型 2）和余额兑换的服装（类型 3），各带一个标题行（类型 0、1）。
 * 条目以 ClothingInfo.getKey() 区分；is_displace 为 1 的条目必须置换，始终选中
 */
public class ChoiceClothingAdapter extends ClothingChoiceAdapter<MyOverdueClothingResp.ClothingInfo> {
    private List<DataWarp> data = new ArrayList<>();

    public ChoiceClothingAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<MyOverdueClothingResp.ClothingInfo> items() {
        List<MyOverdueClothingResp.ClothingInfo> items = new ArrayList<>();
        // The list is rebuilt on each call, so find and getSelectItem scan every row each time.
        for (DataWarp warp : data) {
            if (warp.info != null) {
                items.add(warp.info);
            }
        }
        return items;
    }

    @Override
    protected String key(MyOverdueClothingResp.ClothingInfo item) {
        return item.getKey();
    }

    /**
     * 重新加载：选择和尺码清空，必须置换的条目选中
     */
    public void setData(List<DataWarp> data) {
        this.data.clear();
        // Clearing first drops the keys of the previous load, so they cannot stay selected.
        selected.clear();
        sizes.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        for (MyOverdueClothingResp.ClothingInfo info : items()) {
            // Must-replace items are preselected, and bindItem disables their checkbox.
            if (required(info.getKey())) {
                selected.add(info.getKey());
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<DataWarp> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean required(String key) {
        MyOverdueClothingResp.ClothingInfo info = find(key);
        // A key that matches no item row counts as not required.
        return info != null && info.getIs_displace() == 1;
    }

    public void setSelected(String key) {
        // Adds without toggling or repainting, so the caller must notify the adapter to show the
        // change.
        selected.add(key);
    }

    /**
     * 是否已有兑换的服装
     */
    public boolean haoExchangeData() {
        // True as soon as any exchange title row or exchange item row exists.
        for (DataWarp warp : data) {
            if (warp.type == 1 || warp.type == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type: 0 and 1 get title holders, and 2 and 3 get item
        // holders.
        return data.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0 || viewType == 1) {
            return new VhTitle(inflater.inflate(R.layout.item_choice_clothing_title, parent, false));
        }
        return createItem(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataWarp warp = data.get(position);
        // A null info marks a title row. Type 0 gives the expired heading, and any other type
        // gives the exchange heading.
        if (warp.info == null) {
            ((VhTitle) holder).tvHeader.setText(warp.type == 0 ? "过期服装" : "兑换服装");
            return;
        }
        bindItem(holder, warp.info);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * type：0 过期服装标题，1 兑换服装标题（info 为 null），2 过期服装，3 兑换的服装
     */
    public static class DataWarp {
        final MyOverdueClothingResp.ClothingInfo info;
        final int type;

        public DataWarp(MyOverdueClothingResp.ClothingInfo info, int type) {
            this.info = info;
            this.type = type;
        }
    }

    static class VhTitle extends RecyclerView.ViewHolder {
        TextView tvHeader;

        VhTitle(View itemView) {
            super(itemView);
            tvHeader = (TextView) itemView.findViewById(R.id.tv_header);
        }
    }
}
