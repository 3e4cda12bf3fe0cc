package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer of news/laws_regulations_info. Nothing in the app reads it yet, so it has no members.
 */
public class LawInfo {
}
