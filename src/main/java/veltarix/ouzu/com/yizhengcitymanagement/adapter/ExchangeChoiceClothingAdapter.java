package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ExchangeClothingResp;

/**
 * 余额兑换的商品，以 clothing_id 区分；选择和尺码按 id 保存，重新加载后仍保留（余额已扣过）
 */
public class ExchangeChoiceClothingAdapter extends RecyclerView.Adapter<ExchangeChoiceClothingAdapter.Vh> {
    private List<ExchangeClothingResp.Goods> data = new ArrayList<>();
    private Set<String> selected = new HashSet<>();
    private Map<String, String> sizes = new HashMap<>();
    private LayoutInflater inflater;
    private Context context;
    private IOnItemClick onItemClick;
    private ISelectSize selectSizeCallback;

    public ExchangeChoiceClothingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSelectSizeCallback(ISelectSize selectSizeCallback) {
        this.selectSizeCallback = selectSizeCallback;
    }

    public void setData(List<ExchangeClothingResp.Goods> data) {
        this.data.clear();
        addData(data);
    }

    public void addData(List<ExchangeClothingResp.Goods> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    private ExchangeClothingResp.Goods find(String id) {
        for (ExchangeClothingResp.Goods goods : data) {
            if (String.valueOf(goods.getClothing_id()).equals(id)) {
                return goods;
            }
        }
        return null;
    }

    public boolean isSelect(String id) {
        return selected.contains(id);
    }

    public String getPrice(String id) {
        ExchangeClothingResp.Goods goods = find(id);
        return goods == null ? null : goods.getMoney();
    }

    public void toggleSelect(String id) {
        if (!selected.remove(id)) {
            selected.add(id);
        }
        notifyDataSetChanged();
    }

    public void setSelectSize(String id, String size) {
        sizes.put(id, size);
        notifyDataSetChanged();
    }

    /**
     * 选中的商品，选的尺码写入 selectSize
     */
    public List<ExchangeClothingResp.Goods> getSelectItem() {
        List<ExchangeClothingResp.Goods> items = new ArrayList<>();
        for (ExchangeClothingResp.Goods goods : data) {
            String id = String.valueOf(goods.getClothing_id());
            if (selected.contains(id)) {
                goods.setSelectSize(sizes.get(id));
                items.add(goods);
            }
        }
        return items;
    }

    public boolean hasNoSizeItem() {
        for (ExchangeClothingResp.Goods goods : getSelectItem()) {
            if (TextUtils.isEmpty(goods.getSelectSize())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(inflater.inflate(R.layout.item_choice_clothing, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh vh, int position) {
        final ExchangeClothingResp.Goods goods = data.get(position);
        final String id = String.valueOf(goods.getClothing_id());
        vh.tvClothingName.setText(goods.getTop_clothing_name() + "/" + goods.getClothing_name());
        if (goods.getImage() != null && !goods.getImage().isEmpty()) {
            Glide.with(context).load(AppContents.getHostImageUrl() + goods.getImage().get(0)).placeholder(R.drawable.pic_mortp_three).into(vh.ivClothing);
        } else {
            vh.ivClothing.setImageResource(R.drawable.pic_mortp_three);
        }
        vh.tvPrice.setText(String.format("￥%s", goods.getMoney()));
        vh.cbSelect.setChecked(selected.contains(id));
        String size = sizes.get(id);
        vh.tvSize.setText(TextUtils.isEmpty(size) ? "选择尺码" : "尺码：" + size);
        vh.tvSize.setVisibility(goods.getSize() == null || goods.getSize().isEmpty() ? View.GONE : View.VISIBLE);
        vh.tvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSizeCallback != null) {
                    selectSizeCallback.onClick(goods.getSize(), id);
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface IOnItemClick {
        void onClick(String clothingId);
    }

    public interface ISelectSize {
        void onClick(List<String> size, String clothingId);
    }

    static class Vh extends RecyclerView.ViewHolder {
        AppCompatImageView ivClothing;
        AppCompatTextView tvClothingName;
        AppCompatTextView tvPrice;
        AppCompatTextView tvSize;
        CheckBox cbSelect;

        Vh(View itemView) {
            super(itemView);
            ivClothing = (AppCompatImageView) itemView.findViewById(R.id.ivClothing);
            tvClothingName = (AppCompatTextView) itemView.findViewById(R.id.tvClothingName);
            tvPrice = (AppCompatTextView) itemView.findViewById(R.id.tvPrice);
            tvSize = (AppCompatTextView) itemView.findViewById(R.id.tvSize);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
        }
    }
}
