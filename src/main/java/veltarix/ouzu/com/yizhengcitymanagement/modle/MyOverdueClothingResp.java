/*
 * Carries a list of clothing items and a clothing_price string on top of whatever BaseResult
 * provides. Each ClothingInfo implements the adapter's Clothing type, so the items can be handed
 * to code expecting that type. Besides the received fields, each item holds a chosen size and a
 * time, and getKey combines the clothing id with that time.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import com.google.gson.annotations.Expose;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ClothingChoiceAdapter;

public class MyOverdueClothingResp extends BaseResult {

    private String clothing_price;
    private List<ClothingInfo> data;

    public String getClothing_price() {
        return clothing_price;
    }

    public void setClothing_price(String clothing_price) {
        this.clothing_price = clothing_price;
    }

    public List<ClothingInfo> getData() {
        return data;
    }

    public void setData(List<ClothingInfo> data) {
        this.data = data;
    }

    public static class ClothingInfo implements ClothingChoiceAdapter.Clothing {
        private int clothing_id;
        private int user_id;
        private String clothing_name;
        private int is_displace;
        private String money;
        private String top_clothing_name;
        private List<String> image;
        private List<String> size;

        @Expose
        private String selectSize;
        @Expose
        private String time;

        public int getClothing_id() {
            return clothing_id;
        }

        public void setClothing_id(int clothing_id) {
            this.clothing_id = clothing_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getClothing_name() {
            return clothing_name;
        }

        public void setClothing_name(String clothing_name) {
            this.clothing_name = clothing_name;
        }

        public int getIs_displace() {
            return is_displace;
        }

        public void setIs_displace(int is_displace) {
            this.is_displace = is_displace;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTop_clothing_name() {
            return top_clothing_name;
        }

        public void setTop_clothing_name(String top_clothing_name) {
            this.top_clothing_name = top_clothing_name;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getSize() {
            return size;
        }

        public void setSize(List<String> size) {
            this.size = size;
        }

        public String getSelectSize() {
            return selectSize;
        }

        public void setSelectSize(String selectSize) {
            this.selectSize = selectSize;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Joins clothing id and time with an underscore: for example, id 12 and time "3" give
         * "12_3". An unset time prints as "null", giving "12_null", so items sharing an id are
         * told apart only by time.
         */
        public String getKey() {
            return getClothing_id() + "_" + getTime();
        }
    }

}
