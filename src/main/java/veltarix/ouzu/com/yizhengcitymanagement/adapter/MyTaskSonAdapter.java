/*
 * Keeps TaskAdapter's binding and changes only where a tap goes, which is the sub-task detail
 * screen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskSonInfoActivity;

/**
 * 子任务列表：行同 TaskAdapter，点击打开子任务详情
 */
public class MyTaskSonAdapter extends TaskAdapter {

    public MyTaskSonAdapter(Context context, List<TaskListBean.DataBean> list, int type) {
        super(context, list, type, true);
    }

    @Override
    protected void open(TaskListBean.DataBean bean) {
        // The id goes as a String extra under "id", so the detail screen has to read it as a
        // string.
        context.startActivity(new Intent(context, TaskSonInfoActivity.class).putExtra("id", "" + bean.getId()));
    }
}
