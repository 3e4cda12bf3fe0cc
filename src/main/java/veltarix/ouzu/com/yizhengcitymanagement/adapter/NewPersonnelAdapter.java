package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

/**
 * 已选人员; shows the caller's list of people.
 */
public class NewPersonnelAdapter extends RecyclerView.Adapter<NewPersonnelAdapter.ViewHolder> {
    Context context;
    List<UserListBean.UserBean> list;

    public NewPersonnelAdapter(Context context, List<UserListBean.UserBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newpersonnel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserListBean.UserBean bean = list.get(position);
        holder.tvName.setText(bean.getUsername());
        holder.tvDepart.setText(bean.getName());
        Glide.with(context).load(AppContents.getHostImageUrl() + bean.getHead_photo())
                .error(R.drawable.pic_mortx).placeholder(R.drawable.pic_mortx)
                .bitmapTransform(new GlideCircleTransform(context)).into(holder.ivHead);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_depart)
        TextView tvDepart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
