/*
 * Gson fills data with the goods list. Each Goods holds fields read from the server plus
 * selectSize and time, the only two with setters, which callers can set after parsing on the same
 * object.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ClothingChoiceAdapter;

/**
 * Goods that can be bought with the clothing balance; the status fields come from BaseResult.
 */
public class ExchangeClothingResp extends BaseResult {

    /**
     * Null when the answer has no data key, since Gson leaves missing fields at their default.
     */
    private List<Goods> data;

    public List<Goods> getData() {
        return data;
    }

    /**
     * Serializable because the chosen goods go back to the swap screen as an Intent extra.
     */
    public static class Goods implements Serializable, ClothingChoiceAdapter.Clothing {
        private int clothing_id;
        private String top_clothing_name;
        private String clothing_name;
        private List<String> image;
        private List<String> size;
        private String money;

        @Expose
        private String selectSize;
        @Expose
        private String time;

        public int getClothing_id() {
            return clothing_id;
        }

        public String getTop_clothing_name() {
            return top_clothing_name;
        }

        public String getClothing_name() {
            return clothing_name;
        }

        public List<String> getImage() {
            return image;
        }

        public List<String> getSize() {
            return size;
        }

        public String getMoney() {
            return money;
        }

        public String getSelectSize() {
            return selectSize;
        }

        /**
         * Kept on the goods object itself, so the value travels with it when the object is
         * serialized.
         */
        public void setSelectSize(String selectSize) {
            this.selectSize = selectSize;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
