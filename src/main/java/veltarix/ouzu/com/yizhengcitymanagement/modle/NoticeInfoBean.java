package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * Header of a news or notice page (title, publisher, department, time), filled in by the screen
 * that shows it.
 */
public class NoticeInfoBean {

    private String name;
    private String title;
    private String username;
    /**
     * Publishing time in Unix seconds.
     */
    private long createtime;

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public long getCreatetime() {
        return createtime;
    }
}
