package veltarix.ouzu.com.yizhengcitymanagement.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.db.AgendaTable;
import veltarix.ouzu.com.yizhengcitymanagement.db.Appraise;
import veltarix.ouzu.com.yizhengcitymanagement.db.LeaveTable;
import veltarix.ouzu.com.yizhengcitymanagement.db.News;
import veltarix.ouzu.com.yizhengcitymanagement.db.TaskTable;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;

/**
 * 极光推送的自定义消息：内容类型是表名（news、task、leave、agenda、appraise），附加字段是该表的列，
 * 存为当前登录用户的一条未读记录（同一条已存的不再存）
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        SignInBean.DataBean user = MyApplication.getAppInstance().getUserInfo();
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || user == null) {
            return;
        }
        String userId = String.valueOf(user.getId());
        ContentResolver cr = context.getContentResolver();
        String type = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
        try {
            JSONObject extra = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            String id = extra.optString("id");
            int news = extra.optInt("news");
            if (News.TABLE_NAME.equals(type)) {
                News info = new News();
                info.setId(id);
                info.setNews(news);
                info.setLinkType(extra.optInt("link_type"));
                info.setUserId(userId);
                News.save(cr, info);
            } else if (TaskTable.TABLE_NAME.equals(type)) {
                TaskTable info = new TaskTable();
                info.setId(id);
                info.setNews(news);
                info.setLinkType(extra.optInt("link_type"));
                info.setPid(extra.optString("p_id", null));
                info.setScheduleId(extra.optString("schedule_id", null));
                info.setUserId(userId);
                if (TaskTable.getCountScheduleId(cr, userId, id, info.getScheduleId()) == 0) {
                    TaskTable.save(cr, info);
                }
            } else if (LeaveTable.TABLE_NAME.equals(type)) {
                LeaveTable info = new LeaveTable();
                info.setId(id);
                info.setNews(news);
                info.setStatus(extra.optString("status"));
                info.setUserId(userId);
                if (LeaveTable.countByStatus(cr, userId, id, info.getStatus()) == 0) {
                    LeaveTable.save(cr, info);
                }
            } else if (AgendaTable.TABLE_NAME.equals(type)) {
                AgendaTable info = new AgendaTable();
                info.setId(id);
                info.setNews(news);
                info.setToPeople(extra.optString("to_people"));
                info.setUserId(userId);
                if (AgendaTable.countById(cr, userId, id) == 0) {
                    AgendaTable.save(cr, info);
                }
            } else if (Appraise.TABLE_NAME.equals(type)) {
                Appraise info = new Appraise();
                info.setId(userId);
                Appraise.save(cr, info);
            }
        } catch (JSONException e) {
            Log.e(TAG, "bad push extra", e);
        }
    }
}
