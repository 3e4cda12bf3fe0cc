/*
 * Declares the Retrofit contract through which the app talks to its backend: each method maps one
 * endpoint path to a typed response bean. Most calls are form-encoded POSTs whose parameters
 * become named form fields, and many of them pass the caller's access_token as an ordinary field
 * rather than a header. Upload endpoints instead take a map of text parts plus a list of prebuilt
 * file parts. Two GET methods take an absolute URL through @Url, which replaces the base URL.
 * Several paths are declared more than once with different field sets, such as task/task_list,
 * clock/clock_info, journal/attendance_by_journal and Attendance/get_index_attendance, so the same
 * server action is called with different inputs.
 */
package veltarix.ouzu.com.yizhengcitymanagement.interfaces;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraisePeoplesBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AppraiseTaskBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceByJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceTypeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BaiduMapBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BanInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BannerBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BaseResult;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ClockShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.CloclBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.CompanyBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DateTrailBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DepartBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DutyBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ExchangeClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GroupListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.GuanzhuJounalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.HomeSignBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantFile;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantFileInfo;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantNoticeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LawInfo;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LawOverviewBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MailBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MailInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MainThreeLoginbean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyOverdueClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyPointsBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NewTaskBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeInfoBean1;
import veltarix.ouzu.com.yizhengcitymanagement.modle.NoticeListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PartyBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PartyInfo;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PermissionBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PowerDepartmentBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PragressMeaagaeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PublicsTaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.RuleInfo;
import veltarix.ouzu.com.yizhengcitymanagement.modle.RuleOverviewBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScoreBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScoreInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignOtherBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TaskScheduleListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TimeShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.TrailPeoplesBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeImageBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VersionCodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.WorkStatusBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.WorkStatusInfo;

/**
 * Retrofit.create turns this interface into a proxy, and each method call builds a new Call
 * without sending anything. The request goes out only on execute() or enqueue(), and a Call can
 * run once, so a retry needs clone(). Relative paths are resolved against the Retrofit instance's
 * base URL. The response body is parsed into the declared bean by that instance's converter. Some
 * methods send no access_token at all, for example getJournalInfo, getAppraiseList and
 * getScoreInfo, so which requests carry identity depends on the method chosen, not on the caller.
 */
public interface RetrofitInterface {
    //获取工作动态

    @FormUrlEncoded
    @POST("news/get_work_dynamics")
    Call<WorkStatusBean> getImpWorkStatusList(@Field("access_token") String access_token,
                                              @Field("page_index") String page_index);



    //获取工作动态详情
    @FormUrlEncoded
    @POST("news/work_dynamics_info")
    Call<WorkStatusInfo> getImpWorkStatusInfo(@Field("access_token") String access_token,
                                              @Field("id") String id);


    //获取重要文件
    @FormUrlEncoded
    @POST("news/get_important_file")
    Call<ImporyantFile> getImpFileList(@Field("access_token") String access_token,
                                       @Field("page_index") String page_index);


    //获取重要文件详情
    @FormUrlEncoded
    @POST("news/important_file_info")
    Call<ImporyantFileInfo> getImpFileInfo(@Field("access_token") String access_token,
                                               @Field("id") String id);



    //获取党建园地
    @FormUrlEncoded
    @POST("news/get_party_garden")
    Call<PartyBean> getPartyGardenList(@Field("access_token") String access_token,
                                  @Field("page_index") String page_index);

    //获取环保法规列表
    @FormUrlEncoded
    @POST("news/get_laws_regulations")
    Call<LawOverviewBean> getLawList(@Field("access_token") String access_token,
                                  @Field("page_index") String page_index);

    //获取环保法规详情
    @FormUrlEncoded
    @POST("news/laws_regulations_info")
    Call<LawInfo> getLawInfo(@Field("access_token") String access_token,
                                     @Field("id") String id);


    //获取 规章制度列表
    @FormUrlEncoded
    @POST("news/get_rules_regulations")
    Call<RuleOverviewBean> getRuleList(@Field("access_token") String access_token,
                                     @Field("page_index") String page_index);

    //获取 规章制度详情
    @FormUrlEncoded
    @POST("news/rules_regulations_info")
    Call<RuleInfo> getRuleInfo(@Field("access_token") String access_token,
                               @Field("id") String id);


    //获取党建园地详情
    @FormUrlEncoded
    @POST("news/party_garden_info")
    Call<PartyInfo> getPartInfo(@Field("access_token") String access_token,
                                   @Field("id") String id);


    //获取重要通知
    @FormUrlEncoded
    @POST("news/get_important_notice")
    Call<ImporyantNoticeBean> getImportantNotice(@Field("access_token") String access_token);


    //获取重要通知详情
    @FormUrlEncoded
    @POST("news/important_info")
    Call<NoticeInfoBean1> getImportantInfo(@Field("access_token") String access_token,
                                         @Field("id") String id);


    //获取更多重要通知
    @FormUrlEncoded
    @POST("news/get_more_important_notice")
    Call<NoticeListBean> getMoreImportantNotice(@Field("access_token") String access_token,
                                                @Field("page_index") String page_index,
                                                @Field("type") String type);

    //搜索通知
    @FormUrlEncoded
    @POST("news/search_notice")
    Call<NoticeListBean> getSearchNotice(@Field("access_token") String access_token,
                                         @Field("page_index") String page_index,
                                         @Field("select_type") String select_type,
                                         @Field("select_value") String select_value,
                                         @Field("select_depart") String select_depart,
                                         @Field("time_select") String time_select,
                                         @Field("start_time") String start_time,
                                         @Field("end_time") String end_time);




    //获取消息通知
    @FormUrlEncoded
    @POST(" news/unread_news")
    Call<NoticeListBean> getUnReadNews(@Field("access_token") String access_token,
                                       @Field("page_index") String page_index);


    //获取我的日志  最新
    @FormUrlEncoded
    @POST("journal/new_index")
    Call<JournalBean> getMineJournal(@Field("access_token") String access_token,
                                @Field("page_index") String page_index,
                                @Field("user_id") String user_id,
                                @Field("time_type") String time_type,
                                @Field("start_time") String start_time);

    //搜索日志
    @FormUrlEncoded
    @POST("journal/search_journal")
    Call<JournalBean> getSearchJournal(@Field("access_token") String access_token,
                                       @Field("page_index") String page_index,
                                       @Field("select_type") String select_type,
                                       @Field("select_value") String select_value,
                                       @Field("select_depart") String select_depart,
                                       @Field("time_select") String time_select,
                                       @Field("start_time") String start_time,
                                       @Field("end_time") String end_time);

   //日志详情
    @FormUrlEncoded
    @POST("journal/journalDetail")
    Call<JournalInfoBean> getJournalInfo(
            @Field("journal_id") String journal_id
    );


    //查看他人的日志   最新
    @FormUrlEncoded
    @POST("journal/new_other_journal")
    Call<OtherJournalBean> getOtherJournal(@Field("access_token") String access_token,
                                           @Field("start_time") String start_time,
                                           @Field("user_id") String user_id);


    //获取收藏的日志
    @FormUrlEncoded
    @POST("journal/my_collect")
    Call<GuanzhuJounalBean> getMyJournalCollect(@Field("access_token") String access_token);

    //收藏日志
    @FormUrlEncoded
    @POST("journal/collect_other_journal")
    Call<VcodeBean> getCollectJournal(@Field("access_token") String access_token,
                                      @Field("collect_id") String collect_id,
                                      @Field("type") String type);


    //获取备忘日程
    @FormUrlEncoded
    @POST("agenda/my_collect")
    Call<GuanzhuJounalBean> getMyScheduleCollect(@Field("access_token") String access_token);

    //查看他人的日程       最新
    @FormUrlEncoded
    @POST("agenda/new_other_agenda")
    Call<OtherScheduleBean> getOtherSchedule(@Field("access_token") String access_token,
                                           @Field("start_time") String start_time,
                                           @Field("user_id") String user_id);

    //转发请假给审核人
    @FormUrlEncoded
    @POST("leave/send_forward_people")
    Call<VcodeBean> sendForwardPeople(@Field("access_token") String access_token,
                                      @Field("leave_id") String leave_id,
                                      @Field("forward_id") String forward_id,
                                      @Field("forward_did") String forward_did);



    //添加围栏点
    @FormUrlEncoded
    @POST("mappoint/add_fencing_point")
    Call<VcodeBean> addFencingPoint(@Field("access_token") String access_token,
                                    @Field("longitude") String longitude,
                                    @Field("latitude") String latitude);


    //环保评价列表
    @FormUrlEncoded
    @POST("appraise/appraise_list")
    Call<AppraiseBean> getAppraiseList(@Field("depart_id") String depart_id);

    //环保评价详情
    @FormUrlEncoded
    @POST("appraise/appraise_info")
    Call<AppraiseInfoBean> getAppraiseInfo(@Field("appraise_id") String appraise_id);

    //我的日程列表
    @FormUrlEncoded
    @POST("user/my_agenda")
    Call<ScheduleBean> getMySchedule(@Field("access_token") String access_token,
                                  @Field("page_index") String page_index,
                                     @Field("time_type") String time_type);

    //我的任务列表
    @FormUrlEncoded
    @POST("user/my_task")
    Call<TaskListBean> getMyTask(@Field("access_token") String access_token,
                                 @Field("page_index") String page_index,
                                 @Field("time_type") String time_type);

    //推送消息
    @FormUrlEncoded
    @POST("mappoint/push_message")
    Call<VcodeBean> pushMessage(@Field("access_token") String access_token);


    //收藏任务
    @FormUrlEncoded
    @POST("task/collect_task")
    Call<VcodeBean> setCollectTask(@Field("task_id") String task_id,
                                   @Field("access_token") String access_token
                                   );

    //删除任务
    @FormUrlEncoded
    @POST("task/delete")
    Call<VcodeBean> deleteTask(@Field("task_id") String task_id);

    //反馈
    @FormUrlEncoded
    @POST("task/reply_content")
    Call<VcodeBean> replyContent(@Field("task_id") String task_id,
                                 @Field("task_content_id") String task_content_id,
                                 @Field("content") String content,
                                 @Field("access_token") String access_token
    );

    //评价
    @FormUrlEncoded
    @POST("appraise/appraise_add")
    Call<VcodeBean> addAppraise(@Field("access_token") String access_token,
                                    @Field("user_id") String user_id,
                                  @Field("task_id") String task_id,
                                  @Field("total_score") String total_score,
                                  @Field("appraise_info") String appraise_info
    );

    //再评价
    @FormUrlEncoded
    @POST("appraise/appraise_again")
    Call<VcodeBean> againAppraise(@Field("access_token") String access_token,
                              @Field("user_id") String user_id,
                                 @Field("task_id") String task_id,
                                 @Field("total_score") String total_score,
                                 @Field("appraise_info") String appraise_info
    );

     //任务审核
    @FormUrlEncoded
    @POST("task/task_review")
    Call<VcodeBean> taskReview(@Field("access_token") String access_token,
                                    @Field("type") String type,
                                    @Field("task_id") String task_id
    );

    //获取任务进度记录
    @FormUrlEncoded
    @POST("task/add_schedule_before")
    Call<PragressMeaagaeBean> getProgressMessage(@Field("task_id") String task_id);
    //获取任务详情

    @FormUrlEncoded
    @POST("task/task_info")
    Call<TaskInfoBean> getTaskInfo(@Field("task_id") String task_id,
                                   @Field("access_token") String access_token);


    //获取任务列表
    @FormUrlEncoded
    @POST("task/task_list")
    Call<TaskListBean> getTaskList(@Field("page_index") int page_index,
                                   @Field("type") int type,
                                   @Field("access_token") String access_token,
                                   @Field("p_id") String p_id,
                                   @Field("time_type") String time_type
    );


    //获取任务列表搜索
    @FormUrlEncoded
    @POST("task/task_list")
    Call<TaskListBean> getSearchTask(@Field("page_index") int page_index,
                                   @Field("type") int type,
                                   @Field("access_token") String access_token,
                                   @Field("select_type") String select_type,
                                   @Field("select_value") String select_value,
                                   @Field("time_select") int time_select,
                                   @Field("start_time") String start_time,
                                   @Field("end_time") String end_time,
                                     @Field("select_depart") String select_depart,
                                     @Field("time_type") String time_type,
                                     @Field("task_type") String task_type
    );

    //获取行政权限列表
    @FormUrlEncoded
    @POST("task/task_list")
    Call<TaskListBean> getPowerTaskList(@Field("page_index") int page_index,
                                     @Field("type") int type,
                                     @Field("access_token") String access_token,
                                     @Field("select_depart") String select_depart,
                                        @Field("time_type") String time_type,
                                        @Field("task_type") String task_type
    );


    //获取行政权限部门
    @FormUrlEncoded
    @POST("Task/get_task_auth")
    Call<PowerDepartmentBean> getPowerDepartment(@Field("access_token") String access_token);

    //获取我的收藏
    @FormUrlEncoded
    @POST("user/my_collect")
    Call<TaskListBean> getMyCollect(@Field("access_token") String access_token,
                                          @Field("page_index") String page_index);

    //获取日程列表
    @FormUrlEncoded
    @POST("agenda/agenda_list_new")
    Call<ScheduleBean> getAgendaList(@Field("access_token") String access_token,
                                   @Field("page_index") String page_index,
                                     @Field("user_id") String user_id,
                                     @Field("time_type") String time_type);

    //按日期获取日程列表
    @FormUrlEncoded
    @POST("agenda/today_agenda")
    Call<ScheduleBean> getAgendaListByTime(@Field("access_token") String access_token,
                                           @Field("page_index") String page_index,
                                           @Field("user_id") String user_id,
                                           @Field("start_time") String start_time);

    //日程详情
    @FormUrlEncoded
    @POST("agenda/agendaShow")
    Call<ScheduleInfoBean> getScheduleInfo(@Field("agenda_id") String agenda_id);



    // 搜索列表
    @FormUrlEncoded
    @POST("agenda/search_agenda")
    Call<ScheduleBean> getSearchSchedule(@Field("access_token") String access_token,
                                         @Field("page_index") String page_index,
                                         @Field("select_type") String select_type,
                                         @Field("select_value") String select_value,
                                         @Field("select_depart") String select_depart,
                                         @Field("time_select") String time_select,
                                         @Field("start_time") String start_time,
                                         @Field("end_time") String end_time);
    // 日程搜索 从首页搜索
    @FormUrlEncoded
    @POST("agenda/index")
    Call<ScheduleBean> getAgendaIndex(@Field("access_token") String access_token,
                                      @Field("page_index") String page_index,
                                      @Field("user_id") String user_id,
                                      @Field("time_type") String time_type,
                                      @Field("start_time") String start_time);


    //收藏日程
    @FormUrlEncoded
    @POST("agenda/collect_other_agenda")
    Call<VcodeBean> getCollectSchulde(@Field("access_token") String access_token,
                                      @Field("collect_id") String collect_id,
                                      @Field("type") String type);


    //添加回复
    @FormUrlEncoded
    @POST("agenda/agenda_reply")
    Call<VcodeBean> setAgendaReply(@Field("access_token") String access_token,
                                   @Field("content") String content,
                                   @Field("agenda_id") String agenda_id);

    //获取评价列表
    @FormUrlEncoded
    @POST("appraise/appraise_score_list")
    Call<ScoreBean> getScoreList(@Field("access_token") String access_token,
                                      @Field("user_id") String user_id,
                                      @Field("page_index") String page_index);



    //获取评论详情
    @FormUrlEncoded
    @POST("appraise/appraise_score_detail")
    Call<ScoreInfoBean> getScoreInfo(@Field("appraise_people_id") String appraise_people_id);


    //获取用户列表
    @FormUrlEncoded
    @POST("Publics/get_user_list")
    Call<UserListBean> getUserList(@Field("type") String type);

    //获取评价人员
    @FormUrlEncoded
    @POST("appraise/appraise_peoples")
    Call<AppraisePeoplesBean> getAppraisePeoples(@Field("task_id") String task_id);


    //获取评价任务
    @FormUrlEncoded
    @POST("appraise/appraise_task")
    Call<AppraiseTaskBean> getAppraiseTask(@Field("task_id") String task_id,
                                           @Field("user_id") String user_id
    );


    //获取用户权限
    @FormUrlEncoded
    @POST("publics/get_user_role")
    Call<PermissionBean> getUserRole(@Field("access_token") String access_token);

    //获取我的积分
    @FormUrlEncoded
    @POST("user/my_appraise_points")
    Call<MyPointsBean> getMyPoints(@Field("access_token") String access_token);



    //获取任务进度详情
    @FormUrlEncoded
    @POST("task/task_schedule_info")
    Call<TaskScheduleInfoBean> getTaskScheduleInfo(@Field("schedule_id") String schedule_id);

    //获取任务跟踪列表
    @FormUrlEncoded
    @POST("task/task_schedule_list")
    Call<TaskScheduleListBean> getTaskScheudleList(@Field("page_index") int page_index,
                                                   @Field("task_id") String task_id);

    /** 发布环保评价 */
    //1.获取环保评价人员列表
    @FormUrlEncoded
    @POST("Publics/appraise_user_list")
    Call<UserListBean> getAppraiseUserList(@Field("") String more);

    /** 考勤 */

        //获取考勤列表
    @FormUrlEncoded
    @POST("leave/index")
    Call<AttendanceListBean> getAttendanceList(@Field("access_token") String access_token,
                                               @Field("leaveShow_type") String leaveShow_type,
                                               @Field("page_index") String page_index);

        //获取请假人和回复人
    @FormUrlEncoded
    @POST("leave/leave_people_show")
    Call<LeavePeopleShowBean> getLeavePeople(@Field("access_token") String access_token);
      //获取考勤详情
    @FormUrlEncoded
    @POST("leave/leave_info")
    Call<AttendanceInfoBean> getAttendanceInfo(@Field("access_token") String access_token,
                                                 @Field("leave_id") String leave_id);
    /** 发起考勤 */
    //获取请假类型
    @FormUrlEncoded
    @POST("leave/leave_type")
    Call<AttendanceTypeBean> getLeaveType(@Field("") String more);

    //获取考勤类型
    @FormUrlEncoded
    @POST("attendance/attendace_type")
    Call<AttendanceBean> getAttendaceType(@Field("") String more);


    /** 别人的考勤 */
    //获取别人的考勤
    @FormUrlEncoded
    @POST("attendance/other_attendance")
    Call<SignOtherBean> getOtherAttendance(@Field("access_token") String access_token,
                                           @Field("start_time") String start_time,
                                           @Field("end_time") String end_time);


    /** 打卡 */
    //是否已打卡
    @FormUrlEncoded
    @POST("clock/is_clock")
    Call<CloclBean> isClock(@Field("access_token") String access_token);

    //打卡
    @FormUrlEncoded
    @POST("clock/clock")
    Call<VcodeBean> clock(@Field("access_token") String access_token,
                          @Field("clock_type") String  clock_type,
                          @Field("clock_loglat") String clock_loglat,
                          @Field("clock_time") String clock_time,
                          @Field("clock_city") String clock_city);

    //获取打卡记录
    @FormUrlEncoded
    @POST("clock/clock_info")
    Call<ClockInfoBean> getClockInfo(@Field("access_token") String access_token,
                                     @Field("start_time") String start_time);


    //获取打卡记录
    @FormUrlEncoded
    @POST("clock/clock_info")
    Call<ClockInfoBean> getClockInfo( @Field("id") String id);

    //获取打卡pie记录
    @FormUrlEncoded
    @POST("clock/clock_show")
    Call<ClockShowBean> getClockShow( @Field("access_token") String access_token,
                                      @Field("start_time") String start_time);

    //获取轨迹部门
    @FormUrlEncoded
    @POST("trail/trail_depart")
    Call<DepartBean> getTrailDepart(@Field("access_token") String access_token);

    //获取日期范围内的轨迹人员列表
    @FormUrlEncoded
    @POST("trail/trail_peoples")
    Call<TrailPeoplesBean> getTrailPeoples(@Field("depart_id") String depart_id,
                                           @Field("time") String time,
                                           @Field("end_time") String end_time);


    // 获取指定日期轨迹
    @FormUrlEncoded
    @POST("trail/date_trail")
    Call<DateTrailBean>  getDateTrail(@Field("access_token") String access_token,
                            @Field("user_id") String uid,
                            @Field("time") String time,
                            @Field("end_time") String end_time);

    /** 发起日程 */
    //创建日程
    @Multipart
    @POST("agenda/createAgenda")
    Call<VcodeBean>createAgenda(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);

    //编辑日程
    @Multipart
    @POST("agenda/edit")
    Call<VcodeBean>editSchdule(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);



    //百度地图接口
    @GET
    Call<BaiduMapBean> getBaiduMap(@Url String key);






    /** 日志  */
    //日报
    @Multipart
    @POST("journal/addJournal")
    Call<VcodeBean>addJournal(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);

    //日报编辑
    @Multipart
    @POST("journal/edit")
    Call<VcodeBean>editJournal(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);


    //日报参加考勤人员列表
    @FormUrlEncoded
    @POST("journal/attendance_by_journal")
    Call<AttendanceByJournalBean> getAttendanceByJournal(@Field("access_token") String access_token,
                                                         @Field("journal_id") String journal_id);

    //日报参加考勤人员列表
    @FormUrlEncoded
    @POST("journal/attendance_by_journal")
    Call<AttendanceByJournalBean> getAttendanceByJournalCreat(@Field("access_token") String access_token);


    @FormUrlEncoded
    @POST("dutylist/timeShow")
    Call<TimeShowBean> getTimeShow(@Field("") String more);


    /**
     * Sends the caller's `times` string unchanged as the form field "times". Retrofit URL-encodes
     * it because `encoded` is not set, so spaces or colons in a date or time string are escaped
     * before sending and arrive intact. The method does no validation: a null value drops the
     * field entirely, and an empty string sends "times=" with no value. Like getTimeShow, it
     * attaches no access_token, and the response is parsed as a DutyBean.
     */
    @FormUrlEncoded
    @POST("dutylist/dutyShow")
    Call<DutyBean> getDutyShow(@Field("times") String times);


    //考勤记录列表
    @FormUrlEncoded
    @POST("attendance/attendance_list")
    Call<SignListBean> getSignList(@Field("access_token") String access_token,
                                   @Field("user_id") String user_id,
                                   @Field("start_time") String start_time,
                                   @Field("end_time") String end_time,
                                   @Field("page_index") String page_index);





    /** 发布行政任务 */
    //创建任务
    @Multipart
    @POST("Task/createTask")
    Call<NewTaskBean>createTask(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);

    //修改任务
    @Multipart
    @POST("Task/edit")
    Call<NewTaskBean>editTask(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);



    /** 任务验证 */
    //任务进程记录
    @Multipart
    @POST("task/add_task_schedule")
    Call<VcodeBean>addTaskSchedule(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> partList);




    //任务是否存在
    @FormUrlEncoded
    @POST("Task/task_exist")
    Call<VcodeBean> getTaskExist(@Field("task_id") String task_id);


    /** 首页的签到 */
    @FormUrlEncoded
    @POST("Attendance/get_index_attendance")
    Call<HomeSignBean> getHomeSignIds(@Field("user_id") String userId);
    @FormUrlEncoded
    @POST("Attendance/get_index_attendance")
    Call<HomeSignBean> getHomeSign(@Field("") String more);


    /** 更多签到 */
    @FormUrlEncoded
    @POST("Attendance/get_more_attendance")
    Call<HomeSignBean> getMoreSign(@Field("page_index") String page_index,
                                   @Field("user_id") String user_id);


    /** 版本检测 */
    @FormUrlEncoded
    @POST("/api/user/get_version")
    Call<VersionCodeBean> getVersion(@Field("") String more);

    /** 领取统一服装 */
    //获取可更换的衣服
    @FormUrlEncoded
    @POST("clothing/getReplaceableGoods")
    Call<ExchangeClothingResp> getReplaceableGoods(@Field("access_token") String access_token);
    //我的衣服
    @FormUrlEncoded
    @POST("clothing/myClothing")
    Call<MyClothingResp> myClothing(
            @Field("access_token") String access_token
    );

    //我领取的衣服已经超期的接口
    @FormUrlEncoded
    @POST("clothing/getOverdueClothing")
    Call<MyOverdueClothingResp> myOverdueClothing(
            @Field("access_token") String access_token
    );

    //换领衣服
    @FormUrlEncoded
    @POST("clothing/exchangeApplication")
    Call<BaseResult> exchangeApplication(
            @Field("access_token") String access_token,
            @Field("exchange_goods") String exchange_goods,
            @Field("clothing_price") String clothing_price
    );


    /** 新登录》》》 */
    //手机号码登录
    @FormUrlEncoded
    @POST("user/sign_in")
    Call<SignInBean> getUserInfo(@Field("login_id") String login_id,
                                 @Field("password") String password);

    //第三方登录
    @FormUrlEncoded
    @POST("user/third_login")
    Call<SignInBean> thirdLogin(@Field("sign") String sign,
                                @Field("login_id") String login_id);

    //获取验证码
    @FormUrlEncoded
    @POST("sms/send_code")
    Call<VcodeBean> sendCode(@Field("mobile") String mobile,
                             @Field("type") String type,
                             @Field("sign") String sign
    );

    //修改密码
    @FormUrlEncoded
    @POST("user/update_password")
            Call<VcodeBean> updatePassword(@Field("code") String code,
                                           @Field("mobile") String  mobile,
                                           @Field("password") String password);


    //忘记密码
    @FormUrlEncoded
    @POST("user/forget_password")
    Call<VcodeBean> forgetPassword(@Field("code") String code,
                                   @Field("mobile") String  mobile,
                                   @Field("password") String password);



    //绑定第三方登录
    @FormUrlEncoded
    @POST("user/third_bind")
    Call<VcodeBean> bindThirdLogin(@Field("access_token") String  access_token,
                                   @Field("logintype") String logintype,
                                   @Field("openid") String openid,
                                   @Field("sign") String sign);

    //解绑第三方登录
    @FormUrlEncoded
    @POST("User/third_unbind")
    Call<VcodeBean> unBindThird(@Field("access_token") String  access_token,
                                   @Field("logintype") String logintype);





    //下载文件
    @GET
    Call<ResponseBody> downloadEnclosure(@Url String url);


    //上传推送注册id
    @FormUrlEncoded
    @POST("user/reg_id")
    Call<VcodeBean> regid(@Field("type") String type,
                          @Field("u_id") String u_id,
                          @Field("reg_id") String reg_id);


    //报名新的组织
    @FormUrlEncoded
    @POST("api/User/register")
    Call<VcodeBean> registerUser(@Field("login_id") String login_id,
                                 @Field("company_name") String company_name);

    //查看通讯录
    @FormUrlEncoded
    @POST("contacts/contactsListShow")
    Call<MailBean> getContactsListShow(@Field("") String more);

    //查看人员信息
    @FormUrlEncoded
    @POST("contacts/contactsUserInfo")
    Call<MailInfoBean> getMailInfo(@Field("user_id") String user_id);

    //查看所有公司
    @FormUrlEncoded
    @POST("api/User/select_company")
    Call<CompanyBean> getAllcompany(@Field("") String more);

    //获取当前版本的配置信息
    @FormUrlEncoded
    @POST("api/User/check_user_configure")
    Call<UserConfigureBean> getUserConfigure(@Field("login_id") String login_id,
                                             @Field("sign") String sign);



    /********************************* Group *********************************************/

    //获取分组列表
    @FormUrlEncoded
    @POST("publics/get_group")
    Call<GroupListBean> getGroup(@Field("access_token") String access_token);



    //添加分组
    @FormUrlEncoded
    @POST("publics/add_group")
    Call<BaseResult> addGroup(@Field("group_name") String group_name,
                              @Field("group_users") String group_users,
                              @Field("access_token") String access_token);

    //删除分组
    @FormUrlEncoded
    @POST("publics/del_group")
    Call<BaseResult> deleteGroup(@Field("id") String id,
                                 @Field("access_token") String access_token);


    //修改分组
    @FormUrlEncoded
    @POST("publics/edit_group")
    Call<BaseResult> editGroup(@Field("id") String id,
                                 @Field("group_name") String group_name,
                              @Field("group_users") String group_users,
                              @Field("access_token") String access_token);


    // 需要用带Token的提交
    @FormUrlEncoded
    @POST("mappoint/map_point")
    Call<VcodeBean> setMapPoint(@Field("createtime") String createtime,
                                @Field("longitude") String longitude,
                                @Field("latitude") String latitude,
                                @Field("access_token") String access_token);

    //回复任务进度
    @FormUrlEncoded
    @POST("task/task_schedule_reply")
    Call<VcodeBean> setTaskScheduleReply(@Field("schedule_id") String schedule_id,
                                         @Field("content") String content,
                                         @Field("access_token") String access_token);


    /**
     * Fetches a single record by `id` and parses it as BanInfoBean, which is a different type from
     * the BannerBean that getBanner returns. The id is sent as a plain form field with no
     * access_token, so this request does not identify the user. A null id is dropped from the body
     * by Retrofit, which leaves an empty form post, and the server's reply to that case is not
     * handled here.
     */
    @FormUrlEncoded
    @POST("publics/banner_info")
    Call<BanInfoBean> getBannerInfo(@Field("id") String id);


    /**
     * Sends only the access_token and reads the reply as PublicsTaskListBean. This path,
     * publics/task_list, is separate from task/task_list, which backs getTaskList, getSearchTask
     * and getPowerTaskList and returns TaskListBean. The two results have different shapes and
     * cannot be used interchangeably. There is no paging field here, unlike the task/task_list
     * variants that send page_index, so each call asks for a single response with no page number.
     */
    @FormUrlEncoded
    @POST("publics/task_list")
    Call<PublicsTaskListBean> getPublicsTaskList(@Field("access_token") String access_token);


    /**
     * Takes only the `more` placeholder field that the form-encoded annotation requires, so no
     * token or id is sent. The reply is parsed as BannerBean. getBannerInfo is a separate per-id
     * request with its own response type, and nothing here links the two, so callers must pass any
     * id to that method themselves.
     */
    @FormUrlEncoded
    @POST("publics/get_banner")
    Call<BannerBean> getBanner(@Field("") String more);

    /**
     * Posts the access_token to journal/journal_auth_depart, but the reply is parsed with
     * UserListBean, the same type used by getUserList and getAppraiseUserList. The converter
     * therefore expects this endpoint's JSON to have that shape, and any field not present in
     * UserListBean is ignored or fails to map, depending on the converter. Changing UserListBean
     * affects all three endpoints at once.
     */
    @FormUrlEncoded
    @POST("journal/journal_auth_depart")
    Call<UserListBean> journalWatchful(@Field("access_token") String access_token);




    /********************************* Three Login *********************************************/

    //第三方登录
    @FormUrlEncoded
    @POST("api/user/third_login")
    Call<MainThreeLoginbean> getMainThirdLogin(@Field("open_id") String open_id,
                                               @Field("type") String type,
                                               @Field("sign") String sign);

    //第三方绑定
    @FormUrlEncoded
    @POST("api/user/third_bind")
    Call<VcodeBean> getMainThirdBind(@Field("open_id") String open_id,
                                     @Field("type") String type,
                                     @Field("mobile_phone") String mobile_phone,
                                     @Field("sign") String sign);

    //第三方解绑
    @FormUrlEncoded
    @POST("api/user/third_unbind")
    Call<VcodeBean> getMainThirdUnBind(@Field("type") String type,
                                     @Field("mobile_phone") String mobile_phone,
                                     @Field("sign") String sign);




    /********************************* Multi upload *********************************************/

    //更换头像
    @Multipart
    @POST("user/set_avatar")
    Call<VcodeImageBean>setAvatar(@PartMap() Map<String, RequestBody> params,
                                  @Part() List<MultipartBody.Part> partList);

    @Multipart
    @POST("attendance/add_attendace")
    Call<VcodeBean> addAttendace(@PartMap() Map<String, RequestBody> params,
                                 @Part() List<MultipartBody.Part> partList);

     /**
      * Uses the same multipart layout as the other upload methods: text fields go in the map,
      * keyed by form name, and attachments go in the list as prebuilt parts. Because both
      * parameters are whole collections, the caller decides every field name, and no field such as
      * access_token is added here. Any needed token has to be put in the map, or the request goes
      * out without it. Null map keys or values make Retrofit throw before anything is sent, while
      * an empty map and an empty list produce a multipart body with no parts.
      */
     @Multipart
    @POST("news/create_notice")
    Call<VcodeBean>createNotice(@PartMap() Map<String, RequestBody> params,
                                @Part() List<MultipartBody.Part> partList);


    //创建请假
    @Multipart
    @POST("leave/create_leave")
    Call<VcodeBean>createLeave(@PartMap() Map<String, RequestBody> params,
                                @Part() List<MultipartBody.Part> partList);

    //更改申请的状态
    @FormUrlEncoded
    @POST("leave/edit_status")
    Call<VcodeBean>editStatus(@Field("leave_id") String leave_id,
                              @Field("leave_status") String leave_status,
                              @Field("access_token") String access_token,
                              @Field("reason") String reason);
}
