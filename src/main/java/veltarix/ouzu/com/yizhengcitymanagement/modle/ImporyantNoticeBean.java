package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code and the latest important notices for the home page.
 */
public class ImporyantNoticeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends NewsBean {

        private int not_read_count;
        /**
         * Path under the image URL prefix; empty when the notice has no picture.
         */
        private String image;

        public int getNot_read_count() {
            return not_read_count;
        }

        public String getImage() {
            return image;
        }
    }
}
