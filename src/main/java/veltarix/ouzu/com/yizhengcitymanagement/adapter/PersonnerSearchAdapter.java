/*
 * Shows search results in NewPersonnelAdapter's row plus a tick, and reads the tick from
 * choosedList on every bind. A tap changes nothing here; the listener decides. Changes reach the
 * rows only after the caller updates choosedList and notifies. setKey and setChoosedList likewise
 * store the value without refreshing any row.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;

/**
 * 搜索选人; ticks the people whose id ("" + id) is in the chosen list, marks the search key in
 * name and department, and hands row taps to the listener.
 */
public class PersonnerSearchAdapter extends RecyclerView.Adapter<PersonnerSearchAdapter.ViewHolder> {
    Context context;
    List<UserListBean.UserBean> list;
    ArrayList<String> choosedList;
    PersonnerChooseListener listener;
    String key;

    public interface PersonnerChooseListener {
        void choosed(UserListBean.UserBean bean);
    }

    public PersonnerSearchAdapter(Context context, List<UserListBean.UserBean> list, ArrayList<String> choosedList, PersonnerChooseListener listener) {
        this.context = context;
        this.list = list;
        this.choosedList = choosedList;
        this.listener = listener;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setChoosedList(ArrayList<String> choosedList) {
        this.choosedList = choosedList;
    }

    /**
     * Returns the held list itself, so changes made through it are seen by later binds.
     */
    public List<String> getChoosedList() {
        return choosedList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_personner_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserListBean.UserBean bean = list.get(position);
        // Both the user name and the department name go through markKey before the holder shows
        // them.
        holder.show(context, bean, markKey(bean.getUsername()), markKey(bean.getName()));
        // Ids are compared as strings, so id 5 matches only an entry equal to "5".
        if (choosedList.contains("" + bean.getId())) {
            holder.ivChoose.setImageResource(R.drawable.icon_checked);
        } else {
            holder.ivChoose.setImageResource(R.drawable.icon_unselected);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.choosed(bean);
            }
        });
    }

    /**
     * Returns the text unchanged when there is no key, no text or no match, and otherwise colours
     * only the first match. For example, key "an" in "Nan Lan" colours characters 1 and 2 and
     * leaves "Lan" plain. The match is case-sensitive.
     */
    private CharSequence markKey(String text) {
        if (TextUtils.isEmpty(key) || text == null || !text.contains(key)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(key);
        // Exclusive bounds keep text inserted at either edge of the span uncoloured.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#5A8FE7")), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inherits the head photo and the name and department fields, and adds only the tick.
     */
    class ViewHolder extends NewPersonnelAdapter.ViewHolder {
        @BindView(R.id.iv_ischooseed)
        ImageView ivChoose;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
