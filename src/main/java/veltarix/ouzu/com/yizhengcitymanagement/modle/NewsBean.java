package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * What a row of a news, notice or home task list shows (title, department, publisher, time); the
 * entries of those list beans extend it.
 */
public class NewsBean {

    private int id;
    private String title;
    /**
     * Department of the publisher.
     */
    private String name;
    private String username;
    /**
     * Unix seconds.
     */
    private long createtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public long getCreatetime() {
        return createtime;
    }
}
