package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of the important-file detail call (getImpFileInfo); nothing in the app reads its contents
 * yet.
 */
public class ImporyantFileInfo {
}
