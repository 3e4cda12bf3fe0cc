/*
 * Lists appraisal rules by title. Tapping a row starts AppraiseInfoActivity for a result with
 * request code 1, so the context must be an Activity that handles that code in onActivityResult;
 * any other context fails on the cast at click time. The static infoIntent builds the intent that
 * AppraiseAdapter also uses, and the nested ViewHolder is the base for that adapter's rows.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.AppraiseInfoActivity;

/**
 * 考核细则列表; a row opens AppraiseInfoActivity for a result, which the hosting activity reads
 * back as "title" (the rule id) and "score".
 */
public class AppraiseListAdapter extends RecyclerView.Adapter<AppraiseListAdapter.ViewHolder> {
    Context context;
    List<AppraiseBean.DataBean> list;

    public AppraiseListAdapter(Context context, List<AppraiseBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_appraiselist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is captured as final so the click listener opens the rule bound at this
        // position.
        final AppraiseBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getAppraise_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(infoIntent(context, bean.getId(), bean.getAppraise_title()), 1);
            }
        });
    }

    /** AppraiseInfoActivity for the rule with this id and title. */
    static Intent infoIntent(Context context, int id, String title) {
        Intent intent = new Intent(context, AppraiseInfoActivity.class);
        // The id travels as a string, for example id 12 becomes the extra "12", so the receiver
        // must read it with getStringExtra.
        intent.putExtra("id", id + "");
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** A rule row; AppraiseAdapter's rows add the score. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields of this holder and of subclasses such as
            // AppraiseAdapter's, which add their own views.
            ButterKnife.bind(this, itemView);
        }
    }
}
