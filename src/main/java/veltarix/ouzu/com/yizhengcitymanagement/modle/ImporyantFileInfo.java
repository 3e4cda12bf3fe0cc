package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/important_file_info; same shape as NoticeInfoBean1.
 */
public class ImporyantFileInfo extends NoticeInfoBean1 {
}
