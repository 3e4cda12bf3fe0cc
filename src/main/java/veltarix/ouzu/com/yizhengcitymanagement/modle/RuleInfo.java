package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/rules_regulations_info; same shape as NoticeInfoBean1.
 */
public class RuleInfo extends NoticeInfoBean1 {
}
