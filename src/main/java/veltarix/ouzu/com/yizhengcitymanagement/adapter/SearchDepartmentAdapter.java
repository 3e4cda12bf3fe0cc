/*
 * Department chips for the search filter; the selection lives in one of two forms. Either all is
 * true, meaning every department is selected whatever choosed holds, or all is false and choosed
 * lists the selected ids. Taps move between the two forms and then report to the listener. Rows
 * reuse FilePathAdapter.Vh, so binding only touches its tvName.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.yizhengcitymanagement.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;

/**
 * 搜索界面的部门选择；list 是显示的部门（可能带 id 为 0 的"更多"），allList 是全部部门。
 * 开始时全选，getSelectDepart 返回 "|id|id|"，没有选中时为 ""
 */
public class SearchDepartmentAdapter extends RecyclerView.Adapter<FilePathAdapter.Vh> {
    Context context;
    List<UserListBean.DepartmentBean> list;
    List<UserListBean.DepartmentBean> allList;
    ShowAllListlistener listener;
    /**
     * True means every department is selected; choosed is only read while this is false.
     */
    boolean all = true;
    /**
     * Ids picked one by one; kept empty while in all mode.
     */
    Set<Integer> choosed = new HashSet<>();

    public interface ShowAllListlistener {
        void showAll(boolean isShowAll, boolean isAllchose);
    }

    public SearchDepartmentAdapter(Context context, List<UserListBean.DepartmentBean> list, ShowAllListlistener listener,
                                   List<UserListBean.DepartmentBean> allList) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.allList = allList;
    }

    public String getSelectDepart() {
        StringBuilder depart = new StringBuilder();
        for (UserListBean.DepartmentBean bean : allList) {
            // Example: allList ids 3, 5, 7 with all false and choosed {5, 7} builds "|5|7", then
            // the final pipe gives "|5|7|".
            if (all || choosed.contains(bean.getId())) {
                depart.append("|").append(bean.getId());
            }
        }
        // The closing pipe is added only when some id was written, so no selection or an empty
        // allList gives "".
        return depart.length() == 0 ? "" : depart.append("|").toString();
    }

    public void setChoosed() {
        // With all false, clearing the set leaves nothing selected; callers usually pair this with
        // setAll(false).
        choosed.clear();
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public boolean isAll() {
        return all;
    }

    @Override
    public FilePathAdapter.Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilePathAdapter.Vh(LayoutInflater.from(context).inflate(R.layout.item_search_department, parent, false));
    }

    @Override
    public void onBindViewHolder(FilePathAdapter.Vh holder, int position) {
        final UserListBean.DepartmentBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Id 0 is the "more" entry and never shows as selected, even in all mode.
        boolean isChoosed = bean.getId() != 0 && (all || choosed.contains(bean.getId()));
        holder.tvName.setBackgroundResource(isChoosed ? R.drawable.xuanz : R.drawable.wxanz_click);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" entry changes no selection; it only asks the listener to show the
                // full list and passes the current all flag.
                if (bean.getId() == 0) {
                    listener.showAll(true, all);
                    return;
                }
                // Leaving all mode: expand to every id, then drop the tapped one. Example: ids 3,
                // 5, 7 with a tap on 5 gives choosed {3, 7} and all false.
                if (all) {
                    all = false;
                    for (UserListBean.DepartmentBean depart : allList) {
                        choosed.add(depart.getId());
                    }
                    choosed.remove(bean.getId());
                } else if (!choosed.remove(bean.getId())) {
                    choosed.add(bean.getId());
                    // Once every department is picked, fall back to all mode with an empty set.
                    // Comparing sizes holds only while choosed contains ids from allList.
                    if (choosed.size() == allList.size()) {
                        all = true;
                        choosed.clear();
                    }
                }
                // A full refresh is needed because switching all mode changes the background of
                // every row.
                notifyDataSetChanged();
                listener.showAll(false, all);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
