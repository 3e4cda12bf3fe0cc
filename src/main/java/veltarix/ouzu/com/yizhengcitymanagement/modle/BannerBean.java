package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code and the home page banners.
 */
public class BannerBean {

    private int code;
    private List<BannerListBean> banner_list;

    public int getCode() {
        return code;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {

        private int id;

        /**
         * Path under the image URL prefix.
         */
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public int getId() {
            return id;
        }
    }
}
