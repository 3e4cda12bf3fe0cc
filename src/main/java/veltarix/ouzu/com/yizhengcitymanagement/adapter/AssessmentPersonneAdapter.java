/*
 * Lists people who can be appraised, showing each person's username and name through the shared
 * PersonHolder. The bean of a tapped row goes to the AssessmentListener given at construction. The
 * list is held by reference, so the caller refreshes it and notifies the adapter.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraisePeoplesBean;

/**
 * 可考核人员列表; the list is the caller's and a row tap is handed to the listener.
 */
public class AssessmentPersonneAdapter extends RecyclerView.Adapter<PersonHolder> {
    Context context;
    List<AppraisePeoplesBean.DataBean> list;
    AssessmentListener listener;

    /**
     * Receives the tapped person. It must not be null, because the row click calls it without a
     * check.
     */
    public interface AssessmentListener {
        void click(AppraisePeoplesBean.DataBean bean);
    }

    public AssessmentPersonneAdapter(Context context, List<AppraisePeoplesBean.DataBean> list, AssessmentListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonHolder(LayoutInflater.from(context).inflate(R.layout.adapter_assessment_personne, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonHolder holder, int position) {
        final AppraisePeoplesBean.DataBean bean = list.get(position);
        // Passes username first and name second to the holder.
        holder.show(bean.getUsername(), bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
