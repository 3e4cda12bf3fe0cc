/*
 * Shows a list of local file paths in a RecyclerView, one row per path, and each row displays only
 * the file name. The list is held by reference, so the caller changes it and then notifies the
 * adapter.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.io.File;
import java.util.List;

/**
 * 附件列表，显示每个本地路径的文件名
 */
public class FilePathAdapter extends RecyclerView.Adapter<FilePathAdapter.Vh> {
    Context context;
    List<String> list;

    public FilePathAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_file_path, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        // File.getName keeps only the text after the last separator, so "/sdcard/a/b.pdf" shows as
        // "b.pdf", and a path with no separator shows unchanged.
        holder.tvName.setText(new File(list.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** 只有一个 tv_name 的行，SearchDepartmentAdapter 也用它 */
    static class Vh extends RecyclerView.ViewHolder {
        TextView tvName;

        Vh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
