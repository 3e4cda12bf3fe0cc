/*
 * Holds only company names, with no id or message, so a caller picks a company by its name and
 * checks code alone.
 */
package veltarix.ouzu.com.yizhengcitymanagement.modle;

import java.util.List;

/**
 * 配置服务器 select_company 的返回：全部公司
 */
public class CompanyBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String company_name;

        public String getCompany_name() {
            return company_name;
        }
    }
}
