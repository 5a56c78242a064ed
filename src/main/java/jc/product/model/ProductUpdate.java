/*
 * Plain data record that Gson builds from the productUpdate object returned by
 * ProductSdk.getUpdateInfo. Each field is filled from the JSON key of the same name, and any key
 * the response lacks stays null.
 */
package jc.product.model;

public class ProductUpdate {

    private Long id;
    private String productCode;
    private String productDownUrl;
    /**
     * Kept as text, so callers must parse it to compare versions. CheckVersionUpdate does this for
     * the similar channel record.
     */
    private String productVersion;
    private String productUpdateDesc;
    /**
     * String flag, not a boolean. On the channel record, CheckVersionUpdate treats the value "1"
     * as a forced update with no postpone button.
     */
    private String isUpdate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDownUrl() {
        return productDownUrl;
    }

    public void setProductDownUrl(String productDownUrl) {
        this.productDownUrl = productDownUrl;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getProductUpdateDesc() {
        return productUpdateDesc;
    }

    public void setProductUpdateDesc(String productUpdateDesc) {
        this.productUpdateDesc = productUpdateDesc;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
