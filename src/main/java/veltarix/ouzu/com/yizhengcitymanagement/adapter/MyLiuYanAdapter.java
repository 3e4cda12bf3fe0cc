/*
 * Lists task messages, with each row showing the sender's round avatar, name, department, message
 * and time. Binding passes plain fields to Vh.show rather than the bean itself, so the same holder
 * can draw progress messages from another bean type. Avatars load with Glide from the host image
 * URL plus the relative path, and a default picture shows until they arrive.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

/**
 * 任务留言列表
 */
public class MyLiuYanAdapter extends RecyclerView.Adapter<MyLiuYanAdapter.Vh> {
    Context context;
    List<TaskInfoBean.DataBean.ContentValueBean> list;

    public MyLiuYanAdapter(Context context, List<TaskInfoBean.DataBean.ContentValueBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_liuyan, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        TaskInfoBean.DataBean.ContentValueBean bean = list.get(position);
        // uname fills the name line and name fills the department line.
        holder.show(context, bean.getHead_photo(), bean.getUname(), bean.getName(), bean.getReply_content(), bean.getCreatetime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** 一条留言的行，任务进度留言 MyProgressLiuYanAdapter 也用它 */
    static class Vh extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvDepart;
        TextView tvContent;
        TextView tvTime;

        Vh(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDepart = itemView.findViewById(R.id.tv_depart);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        /**
         * seconds is the raw createtime text, which DateUtils.getAfterTimeThree turns into the
         * time shown.
         */
        void show(Context context, String headPhoto, String uname, String name, String content, String seconds) {
            // The relative head_photo path is prefixed with the host image URL. The placeholder
            // shows while the image loads, and GlideCircleTransform crops the loaded image to a
            // circle.
            Glide.with(context).load(AppContents.getHostImageUrl() + headPhoto)
                    .placeholder(R.drawable.pic_mortx).bitmapTransform(new GlideCircleTransform(context)).into(ivHead);
            tvName.setText(uname);
            tvDepart.setText(name);
            tvContent.setText(content);
            tvTime.setText(DateUtils.getAfterTimeThree(seconds));
        }
    }
}
