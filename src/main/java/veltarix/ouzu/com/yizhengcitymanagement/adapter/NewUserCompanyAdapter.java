/*
 * Lists the companies matched during sign-up, one name per row. A tapped row is reported to the
 * listener by its company name only, and no selection is kept here. The list is held by reference,
 * and the inflater is made once from the given context.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.CompanyBean;

/**
 * 新用户注册时匹配到的公司 适配器
 */
public class NewUserCompanyAdapter extends RecyclerView.Adapter<NewUserCompanyAdapter.Vh> {

    private List<CompanyBean.DataBean> data;
    private LayoutInflater inflater;
    /**
     * Must not be null, because every row tap calls it without a check.
     */
    private CompanyOnclicklistener listener;

    public NewUserCompanyAdapter(Context context, List<CompanyBean.DataBean> data, CompanyOnclicklistener listener) {
        this.data = data;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(inflater.inflate(R.layout.item_new_user_company, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        // The name is copied into a final local so the listener created below reports the name
        // bound at this position.
        final String name = data.get(position).getCompany_name();
        holder.tvCompanyName.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.companyclick(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface CompanyOnclicklistener {
        void companyclick(String name);
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView tvCompanyName;

        public Vh(View itemView) {
            super(itemView);
            // This holder looks its view up by hand rather than through ButterKnife.
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
        }
    }
}
