/*
 * Base class for adapters of clothing the user can choose. Subclasses expose their item rows
 * through items() and a string key for each item. This class keeps the selection as a set of keys
 * and the chosen sizes as a key-to-size map, so the state follows keys rather than positions.
 * bindItem draws an item from that state and forwards size taps and row taps to the callbacks
 * without changing any state; callers react with toggleSelect or setSelectSize, which repaint.
 * getSelectItem then writes each chosen size into its item.
 */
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

/**
 * 可选的服装条目（过期服装、余额兑换的商品）：选择和尺码按 key 保存，选的尺码写入 selectSize
 */
public abstract class ClothingChoiceAdapter<T extends ClothingChoiceAdapter.Clothing> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys of the selected items. A key that matches no current item is ignored by getSelectItem.
     */
    protected Set<String> selected = new HashSet<>();
    /**
     * The chosen size for each key; an item with no entry shows the choose-size prompt.
     */
    protected Map<String, String> sizes = new HashMap<>();
    protected LayoutInflater inflater;
    private Context context;
    private IOnItemClick onItemClick;
    private ISelectSize selectSizeCallback;

    ClothingChoiceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 可选的条目（不含标题行）
     */
    protected abstract List<T> items();

    /**
     * Keys must be unique among items, because find returns the first match and the selection is
     * stored by key.
     */
    protected abstract String key(T item);

    /**
     * Required items get a disabled checkbox; the base class marks none as required.
     */
    public boolean required(String key) {
        return false;
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSelectSizeCallback(ISelectSize selectSizeCallback) {
        this.selectSizeCallback = selectSizeCallback;
    }

    /**
     * Scans items() in order and returns null for an unknown key.
     */
    protected T find(String key) {
        for (T item : items()) {
            if (key(item).equals(key)) {
                return item;
            }
        }
        return null;
    }

    public boolean isSelect(String key) {
        return selected.contains(key);
    }

    public String getPrice(String key) {
        T item = find(key);
        // Null when the key matches no item.
        return item == null ? null : item.getMoney();
    }

    public void toggleSelect(String key) {
        // One call selects an unselected key or deselects a selected one, then repaints all rows.
        if (!selected.remove(key)) {
            selected.add(key);
        }
        notifyDataSetChanged();
    }

    public void setSelectSize(String key, String size) {
        sizes.put(key, size);
        notifyDataSetChanged();
    }

    public List<T> getSelectItem() {
        List<T> result = new ArrayList<>();
        for (T item : items()) {
            if (selected.contains(key(item))) {
                // Writes the chosen size, or null if none was chosen, into the item itself, so the
                // returned items carry their sizes.
                item.setSelectSize(sizes.get(key(item)));
                result.add(item);
            }
        }
        return result;
    }

    public boolean hasNoSizeItem() {
        for (T item : getSelectItem()) {
            // Also true for a selected item that offers no sizes. Its size button is hidden, so it
            // can never get one, and its selectSize stays null.
            if (TextUtils.isEmpty(item.getSelectSize())) {
                return true;
            }
        }
        return false;
    }

    protected Vh createItem(ViewGroup parent) {
        return new Vh(inflater.inflate(R.layout.item_choice_clothing, parent, false));
    }

    protected void bindItem(RecyclerView.ViewHolder holder, final T item) {
        Vh vh = (Vh) holder;
        final String key = key(item);
        vh.tvClothingName.setText(item.getTop_clothing_name() + "/" + item.getClothing_name());
        // Only the first image is loaded, prefixed by the host URL; with no images the placeholder
        // is set directly.
        if (item.getImage() != null && !item.getImage().isEmpty()) {
            Glide.with(context).load(AppContents.getHostImageUrl() + item.getImage().get(0)).placeholder(R.drawable.pic_mortp_three).into(vh.ivClothing);
        } else {
            vh.ivClothing.setImageResource(R.drawable.pic_mortp_three);
        }
        // The price is shown with a yuan sign; for example, money 120 shows ￥120.
        vh.tvPrice.setText(String.format("￥%s", item.getMoney()));
        vh.cbSelect.setChecked(selected.contains(key));
        // A required item cannot be unchecked through its checkbox.
        vh.cbSelect.setEnabled(!required(key));
        String size = sizes.get(key);
        vh.tvSize.setText(TextUtils.isEmpty(size) ? "选择尺码" : "尺码：" + size);
        // The size button is hidden when the item offers no sizes.
        vh.tvSize.setVisibility(item.getSize() == null || item.getSize().isEmpty() ? View.GONE : View.VISIBLE);
        vh.tvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSizeCallback != null) {
                    // Passes the offered sizes together with the key, so the chosen size can come
                    // back through setSelectSize.
                    selectSizeCallback.onClick(item.getSize(), key);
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

    /**
     * The contract that items must meet; getSelectItem records the chosen size through
     * setSelectSize.
     */
    public interface Clothing {
        String getTop_clothing_name();

        String getClothing_name();

        List<String> getImage();

        List<String> getSize();

        String getMoney();

        String getSelectSize();

        void setSelectSize(String selectSize);
    }

    public interface IOnItemClick {
        void onClick(String clothingKey);
    }

    public interface ISelectSize {
        void onClick(List<String> size, String clothingKey);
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
