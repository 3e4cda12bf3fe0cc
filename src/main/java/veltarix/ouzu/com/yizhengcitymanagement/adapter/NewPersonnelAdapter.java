/*
 * Shows the people already chosen, one row per entry in the caller's list, each with a round head
 * photo, the user name and the department name. Binding goes through the nested ViewHolder's show
 * method, which PersonnerSearchAdapter's holder also inherits.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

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
        // getUsername fills the name slot and getName fills the department slot of the row.
        holder.show(context, bean, bean.getUsername(), bean.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** A person row with the round head photo; PersonnerSearchAdapter's rows add the tick. */
    static class ViewHolder extends PersonHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;

        /**
         * ivHead needs no binding here because PersonHolder's constructor calls ButterKnife.bind
         * on this object, which also binds the fields of its runtime class.
         */
        ViewHolder(View itemView) {
            super(itemView);
        }

        void show(Context context, UserListBean.UserBean bean, CharSequence name, CharSequence depart) {
            show(name, depart);
            // The address is the host prefix plus head_photo. The same default picture shows while
            // loading and when loading fails, and the circle transform crops it round.
            Glide.with(context).load(AppContents.getHostImageUrl() + bean.getHead_photo())
                    .error(R.drawable.pic_mortx).placeholder(R.drawable.pic_mortx)
                    .bitmapTransform(new GlideCircleTransform(context)).into(ivHead);
        }
    }
}
