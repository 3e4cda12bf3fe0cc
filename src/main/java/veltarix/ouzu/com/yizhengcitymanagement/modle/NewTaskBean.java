package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Answer to creating or editing a task: status code, message and the id of the task.
 */
public class NewTaskBean {

    private int code;
    private String message;
    private String task_id;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTask_id() {
        return task_id;
    }
}
