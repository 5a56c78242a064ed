/*
 * Relative paths of the web API endpoints, all built from one shared project prefix.
 * ProductSdk.getUrl adds the scheme and host in front of them.
 */
package jc.product.sdk.java.properties;

public class ApiAddress {
    /**
     * Starts and ends with a slash, so channelUpdateUrl becomes "/product.webapi/channel_update".
     */
    private static String projectName = "/product.webapi/";
    public static String productUpdateUrl = projectName + "product_update";
    public static String channelUpdateUrl = projectName + "channel_update";
    public static String payTypeUrl = projectName + "pay_type";
    public static String exitRetainUrl = projectName + "exit_retain";
    public static String packagesListUrl = projectName + "get_packages_list";
    public static String priceListUrl = projectName + "get_price";
    public static String runtimeConfigUrl = projectName + "runtime_config";
}
