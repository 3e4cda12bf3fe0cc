package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/laws_regulations_info; same shape as NoticeInfoBean1.
 */
public class LawInfo extends NoticeInfoBean1 {
}
