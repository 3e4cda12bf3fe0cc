package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * One block of an article body: its type and its value, filled in by the screen that parses the
 * body.
 */
public class ContentBean {

    private String type;
    private String value;

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
