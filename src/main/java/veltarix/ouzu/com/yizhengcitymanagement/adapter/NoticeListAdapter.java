/*
 * Adds the picture to NewsListAdapter's rows and fixes the kind to TYPE_NOTICE, so taps open
 * notices.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;

/**
 * Notice rows with their picture; a tap opens the notice in NoticeImfoActivity.
 */
public class NoticeListAdapter extends NewsListAdapter<NoticeListBean.DataBean> {

    public NoticeListAdapter(Context context, List<NoticeListBean.DataBean> list) {
        super(context, list, NoticeImfoActivity.TYPE_NOTICE);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // The base bind runs first for the texts and the click target, and this method then
        // decides only the image.
        super.onBindViewHolder(holder, position);
        // An empty or null image path hides the picture instead of showing the default one.
        String image = list.get(position).getImage();
        // Recycled holders keep the last visibility, so both branches set it.
        if (TextUtils.isEmpty(image)) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            // The address is the host prefix plus the image path, and the list's default picture
            // shows while loading and on failure.
            Glide.with(context).load(AppContents.getHostImageUrl() + image)
                    .error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivImage);
        }
    }
}
