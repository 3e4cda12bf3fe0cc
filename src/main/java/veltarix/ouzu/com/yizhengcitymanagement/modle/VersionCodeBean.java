package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of user/get_version. Nothing in the app reads it yet, so it has no members.
 */
public class VersionCodeBean {
}
