package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * One good of an exchange application, turned into JSON with Gson and sent as exchange_goods,
 * e.g. {"clothing_id":12,"size":"L"}.
 */
public class ExchangeGoods {

    private int clothing_id;
    private String size;

    public ExchangeGoods(int clothing_id, String size) {
        this.clothing_id = clothing_id;
        this.size = size;
    }
}
