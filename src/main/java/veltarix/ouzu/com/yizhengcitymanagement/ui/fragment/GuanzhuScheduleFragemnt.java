/*
 * Reuses the journal follow list unchanged and overrides only its three hooks. They supply the
 * schedule follow request, ScheduleListActivity as the screen opened for a tapped person, and that
 * screen's refresh key as the reload trigger.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import retrofit2.Call;

import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GuanzhuJounalBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.ScheduleListActivity;

/**
 * 关注的人（日程）：同 GuanzhuJounalFragment，打开此人的日程列表
 */
public class GuanzhuScheduleFragemnt extends GuanzhuJounalFragment {

    @Override
    protected Call<GuanzhuJounalBean> getCollect(RetrofitInterface api, String token) {
        return api.getMyScheduleCollect(token);
    }

    @Override
    protected Class<?> getListActivity() {
        return ScheduleListActivity.class;
    }

    @Override
    protected String getRefreshKey() {
        return ScheduleListActivity.REFRESH_SCHEDULELIST_0;
    }
}
