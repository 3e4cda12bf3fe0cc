package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * Response wrapper carrying a status code, a message and the clothing issued to the user.
 */
public class MyClothingResp {

    private int code;
    private String message;
    private List<ClothingInfo> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ClothingInfo> getData() {
        return data;
    }

    public static class ClothingInfo {

        private String top_clothing_name;
        private String clothing_name;
        private List<String> image;
        /**
         * Date the item is due for replacement, as "yyyy-MM-dd".
         */
        private String end_time;

        public String getTop_clothing_name() {
            return top_clothing_name;
        }

        public String getClothing_name() {
            return clothing_name;
        }

        public List<String> getImage() {
            return image;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
