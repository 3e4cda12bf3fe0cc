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
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyOverdueClothingResp;

/**
 * 服装置换：过期服装（类型 2）和余额兑换的服装（类型 3），各带一个标题行（类型 0、1）。
 * 条目以 ClothingInfo.getKey() 区分；is_displace 为 1 的条目必须置换，始终选中
 */
public class ChoiceClothingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DataWarp> data = new ArrayList<>();
    private Set<String> selected = new HashSet<>();
    private Map<String, String> sizes = new HashMap<>();
    private LayoutInflater inflater;
    private Context context;
    private IOnItemClick onItemClick;
    private ISelectSize selectSizeCallback;

    public ChoiceClothingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSelectSizeCallback(ISelectSize selectSizeCallback) {
        this.selectSizeCallback = selectSizeCallback;
    }

    /**
     * 重新加载：选择和尺码清空，必须置换的条目选中
     */
    public void setData(List<DataWarp> data) {
        this.data.clear();
        selected.clear();
        sizes.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        for (DataWarp warp : this.data) {
            if (warp.info != null && required(warp.info.getKey())) {
                selected.add(warp.info.getKey());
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

    private MyOverdueClothingResp.ClothingInfo find(String key) {
        for (DataWarp warp : data) {
            if (warp.info != null && warp.info.getKey().equals(key)) {
                return warp.info;
            }
        }
        return null;
    }

    public boolean required(String key) {
        MyOverdueClothingResp.ClothingInfo info = find(key);
        return info != null && info.getIs_displace() == 1;
    }

    public boolean isSelect(String key) {
        return selected.contains(key);
    }

    public String getPrice(String key) {
        MyOverdueClothingResp.ClothingInfo info = find(key);
        return info == null ? null : info.getMoney();
    }

    public void toggleSelect(String key) {
        if (!selected.remove(key)) {
            selected.add(key);
        }
        notifyDataSetChanged();
    }

    public void setSelected(String key) {
        selected.add(key);
    }

    public void setSelectSize(String key, String size) {
        sizes.put(key, size);
        notifyDataSetChanged();
    }

    /**
     * 选中的服装，选的尺码写入 selectSize
     */
    public List<MyOverdueClothingResp.ClothingInfo> getSelectItem() {
        List<MyOverdueClothingResp.ClothingInfo> items = new ArrayList<>();
        for (DataWarp warp : data) {
            if (warp.info != null && selected.contains(warp.info.getKey())) {
                warp.info.setSelectSize(sizes.get(warp.info.getKey()));
                items.add(warp.info);
            }
        }
        return items;
    }

    public boolean hasNoSizeItem() {
        for (MyOverdueClothingResp.ClothingInfo info : getSelectItem()) {
            if (TextUtils.isEmpty(info.getSelectSize())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否已有兑换的服装
     */
    public boolean haoExchangeData() {
        for (DataWarp warp : data) {
            if (warp.type == 1 || warp.type == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0 || viewType == 1) {
            return new VhTitle(inflater.inflate(R.layout.item_choice_clothing_title, parent, false));
        }
        return new Vh(inflater.inflate(R.layout.item_choice_clothing, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataWarp warp = data.get(position);
        if (warp.info == null) {
            ((VhTitle) holder).tvHeader.setText(warp.type == 0 ? "过期服装" : "兑换服装");
            return;
        }
        Vh vh = (Vh) holder;
        final MyOverdueClothingResp.ClothingInfo info = warp.info;
        final String key = info.getKey();
        vh.tvClothingName.setText(info.getTop_clothing_name() + "/" + info.getClothing_name());
        if (info.getImage() != null && !info.getImage().isEmpty()) {
            Glide.with(context).load(AppContents.getHostImageUrl() + info.getImage().get(0)).placeholder(R.drawable.pic_mortp_three).into(vh.ivClothing);
        } else {
            vh.ivClothing.setImageResource(R.drawable.pic_mortp_three);
        }
        vh.tvPrice.setText(String.format("￥%s", info.getMoney()));
        vh.cbSelect.setChecked(selected.contains(key));
        vh.cbSelect.setEnabled(!required(key));
        String size = sizes.get(key);
        vh.tvSize.setText(TextUtils.isEmpty(size) ? "选择尺码" : "尺码：" + size);
        vh.tvSize.setVisibility(info.getSize() == null || info.getSize().isEmpty() ? View.GONE : View.VISIBLE);
        vh.tvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSizeCallback != null) {
                    selectSizeCallback.onClick(info.getSize(), key);
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(key);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface IOnItemClick {
        void onClick(String clothingKey);
    }

    public interface ISelectSize {
        void onClick(List<String> size, String clothingKey);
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
