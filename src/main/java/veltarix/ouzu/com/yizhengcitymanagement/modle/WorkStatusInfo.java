package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/work_dynamics_info. Nothing in the app reads it yet, so it has no members.
 */
public class WorkStatusInfo {
}
