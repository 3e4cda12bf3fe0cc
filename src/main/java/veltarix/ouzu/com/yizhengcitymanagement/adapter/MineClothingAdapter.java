/*
 * Lists clothing records, each row showing the parent and item clothing names, the first image,
 * and a swap date. setData replaces all rows and addData appends, with notifyDataSetChanged called
 * after either, even when given null.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyClothingResp;

/**
 * 穿衣 适配器
 */
public class MineClothingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds copies of the records passed in; the caller's list is not kept.
     */
    private List<MyClothingResp.ClothingInfo> data = new ArrayList<>();
    private LayoutInflater inflater;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Context context;

    public MineClothingAdapter(Context context) {
        this.context = context;
        // The inflater uses the application context, while images are loaded with the context
        // passed in.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    /**
     * A null list clears all rows instead of being ignored.
     */
    public void setData(List<MyClothingResp.ClothingInfo> data) {
        this.data.clear();
        if(data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still refreshes the list.
     */
    public void addData(List<MyClothingResp.ClothingInfo> data) {
        if(data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_clothing, parent, false);
        Vh vh = new Vh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vh vh = (Vh) holder;
        MyClothingResp.ClothingInfo info = data.get(position);
        // Shows both names joined by a slash, e.g. top "Coat" and name "Winter" give
        // "Coat/Winter".
        vh.tvClothingName.setText(info.getTop_clothing_name() + "/" + info.getClothing_name());
        // With no images the row shows the placeholder instead of the previous row's picture.
        if(info.getImage() != null && !info.getImage().isEmpty()) {
            // Only the first image is shown, with the host prefix added to its relative path.
            String imgUrl = AppContents.getHostImageUrl() + info.getImage().get(0);
            Glide.with(context).load(imgUrl).placeholder(R.drawable.pic_mortp_three).into(vh.ivClothing);
        } else {
            Glide.with(context).load((String) null).placeholder(R.drawable.pic_mortp_three).into(vh.ivClothing);
        }
        // end_time is parsed and reformatted with the same yyyy-MM-dd pattern, which drops any
        // trailing time part; e.g. "2020-01-02 10:00" becomes "2020-01-02". A parse failure is
        // logged and clears the text.
        try {
            Date date = dateFormat.parse(info.getEnd_time());
            vh.tvSwapTime.setText(String.format("更换时间：%s", dateFormat.format(date)));
        } catch (Exception ex) {
            ex.printStackTrace();
            vh.tvSwapTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the three row views so bind calls do not look them up again.
     */
    private static class Vh extends RecyclerView.ViewHolder {
        AppCompatImageView ivClothing;
        AppCompatTextView tvClothingName;
        AppCompatTextView tvSwapTime;

        public Vh(View itemView) {
            super(itemView);
            ivClothing = (AppCompatImageView) itemView.findViewById(R.id.ivClothing);
            tvClothingName = (AppCompatTextView) itemView.findViewById(R.id.tvClothingName);
            tvSwapTime = (AppCompatTextView) itemView.findViewById(R.id.tvSwapTime);
        }
    }
}
