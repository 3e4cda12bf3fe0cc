/*
 * Keeps the server address as one static string, which is empty until setHostBase is called;
 * getHostImageUrl adds a slash so that relative file paths can follow it.
 */
package veltarix.ouzu.com.yizhengcitymanagement;

/**
 * 公司服务器地址：由配置服务器 check_user_configure 返回的 domain_name + ":" + port
 */
public class AppContents {

    private static String hostBase = "";

    public static String getHostBase() {
        return hostBase;
    }

    public static void setHostBase(String host) {
        hostBase = host;
    }

    /**
     * 图片等文件的相对路径都拼在这个前缀后面
     */
    public static String getHostImageUrl() {
        return hostBase + "/";
    }
}
