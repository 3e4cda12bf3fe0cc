package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/important_info. Nothing in the app reads it yet, so it has no members.
 */
public class NoticeInfoBean1 {
}
