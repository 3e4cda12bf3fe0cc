package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/work_dynamics_info; same shape as NoticeInfoBean1.
 */
public class WorkStatusInfo extends NoticeInfoBean1 {
}
