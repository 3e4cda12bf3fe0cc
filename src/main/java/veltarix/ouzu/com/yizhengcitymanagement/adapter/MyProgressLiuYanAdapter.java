/*
 * Shows the replies to a task's progress as rows of item_liuyan. It reuses MyLiuYanAdapter.Vh, so
 * both reply lists bind through the same show method. The reply list is held by reference, so the
 * caller changes it in place and notifies.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

/**
 * 任务进度留言列表，行同 MyLiuYanAdapter
 */
public class MyProgressLiuYanAdapter extends RecyclerView.Adapter<MyLiuYanAdapter.Vh> {
    Context context;
    List<TaskScheduleInfoBean.DataBean.ReplyBean> list;

    public MyProgressLiuYanAdapter(Context context, List<TaskScheduleInfoBean.DataBean.ReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyLiuYanAdapter.Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyLiuYanAdapter.Vh(LayoutInflater.from(context).inflate(R.layout.item_liuyan, parent, false));
    }

    @Override
    public void onBindViewHolder(MyLiuYanAdapter.Vh holder, int position) {
        TaskScheduleInfoBean.DataBean.ReplyBean bean = list.get(position);
        // The holder gets the raw photo path, the user name, the name and the content, plus the
        // create time already formatted by DateUtils.dataOneTwo.
        holder.show(context, bean.getHead_photo(), bean.getUname(), bean.getName(), bean.getContent(), DateUtils.dataOneTwo(bean.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
