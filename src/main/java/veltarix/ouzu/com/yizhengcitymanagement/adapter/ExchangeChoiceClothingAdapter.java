/*
 * Lists goods bought with balance as clothing rows the user can choose, keyed by clothing_id as a
 * string. Every row is an item, so there is a single view type. setData replaces the rows but
 * keeps the selection and sizes held by the base class, so choices carry over reloads by id.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.ExchangeClothingResp;

/**
 * 余额兑换的商品，以 clothing_id 区分；选择和尺码按 id 保存，重新加载后仍保留（余额已扣过）
 */
public class ExchangeChoiceClothingAdapter extends ClothingChoiceAdapter<ExchangeClothingResp.Goods> {
    private List<ExchangeClothingResp.Goods> data = new ArrayList<>();

    public ExchangeChoiceClothingAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<ExchangeClothingResp.Goods> items() {
        // Returns the live list, so the base lookups see every row.
        return data;
    }

    @Override
    protected String key(ExchangeClothingResp.Goods item) {
        // For example, clothing_id 8 becomes the key "8"; two goods with the same id share one
        // selection.
        return String.valueOf(item.getClothing_id());
    }

    public void setData(List<ExchangeClothingResp.Goods> data) {
        // Only the rows are cleared; the selected and sizes state of the base class is kept.
        this.data.clear();
        addData(data);
    }

    public void addData(List<ExchangeClothingResp.Goods> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
