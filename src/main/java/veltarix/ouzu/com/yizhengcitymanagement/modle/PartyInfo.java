package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/party_garden_info; same shape as NoticeInfoBean1.
 */
public class PartyInfo extends NoticeInfoBean1 {
}
