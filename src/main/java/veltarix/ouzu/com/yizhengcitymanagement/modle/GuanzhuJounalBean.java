package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of the followed-journals and followed-schedules lists (getMyJournalCollect,
 * getMyScheduleCollect); nothing in the app reads its contents yet.
 */
public class GuanzhuJounalBean {
}
