/*
 * Shows appraisal records that already exist, each row with its title and a signed score. Tapping
 * a row reuses AppraiseListAdapter.infoIntent and adds isClose 1 before starting the screen. Rows
 * use AppraiseListAdapter's holder, which binds the title, and add a score view. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseTaskBean;

/**
 * 已有的考核记录; a row opens the rule's details read-only (isClose = 1).
 */
public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.ViewHolder> {
    Context context;
    List<AppraiseTaskBean.DataBean> list;

    public AppraiseAdapter(Context context, List<AppraiseTaskBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_appraise, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppraiseTaskBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getAppraise_title());
        // Only the exact string reduce gives a minus sign; any other type, null included, shows a
        // plus. For example, score 5 of type reduce shows -5, and of any other type +5.
        if ("reduce".equals(bean.getPeople_score_type())) {
            holder.tvScore.setText("-" + bean.getAppraise_people_score());
        } else {
            holder.tvScore.setText("+" + bean.getAppraise_people_score());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AppraiseListAdapter.infoIntent(context, bean.getAppraise_id(), bean.getAppraise_title());
                // Added after infoIntent builds the id and title extras, so the same intent opens
                // the read-only form.
                intent.putExtra("isClose", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The parent constructor calls ButterKnife.bind(this, itemView), which binds by runtime class,
     * so tvScore is filled along with the inherited tvTitle.
     */
    class ViewHolder extends AppraiseListAdapter.ViewHolder {
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
