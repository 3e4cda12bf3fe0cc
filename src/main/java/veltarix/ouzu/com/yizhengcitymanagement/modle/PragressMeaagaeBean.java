package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of task/add_schedule_before. Nothing in the app reads it yet, so it has no members.
 */
public class PragressMeaagaeBean {
}
