/*
 * ButterKnife.bind in the constructor binds the fields of the runtime class, so subclasses declare
 * their own @BindView fields and only call super. show takes CharSequence so that highlighted
 * spans survive.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.yizhengcitymanagement.R;

/**
 * 人员行: a person's name (tv_name) and department (tv_depart), shared by the people lists.
 */
class PersonHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_depart)
    TextView tvDepart;

    PersonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void show(CharSequence name, CharSequence depart) {
        tvName.setText(name);
        tvDepart.setText(depart);
    }
}
