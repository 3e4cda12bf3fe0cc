package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of user/set_avatar. Nothing in the app reads it yet, so it has no members.
 */
public class VcodeImageBean {
}
