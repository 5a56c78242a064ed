package jc.product.model;

public class ChannelUpdate {

    private String productVersion;
    private String productUpdateDesc;
    private String isUpdate;
    private String productDownUrl;

    public String getProductVersion() {
        return productVersion;
    }

    public String getProductUpdateDesc() {
        return productUpdateDesc;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getProductDownUrl() {
        return productDownUrl;
    }
}
