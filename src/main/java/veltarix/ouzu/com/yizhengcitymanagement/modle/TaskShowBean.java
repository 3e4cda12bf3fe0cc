package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Holds the TaskBean type that some screens declare lists of; nothing fills or reads them.
 */
public class TaskShowBean {

    public static class TaskBean {
    }
}
