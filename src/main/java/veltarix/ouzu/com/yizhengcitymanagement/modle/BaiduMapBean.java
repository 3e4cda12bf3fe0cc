package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of the map web service call getBaiduMap; nothing in the app reads its contents.
 */
public class BaiduMapBean {
}
