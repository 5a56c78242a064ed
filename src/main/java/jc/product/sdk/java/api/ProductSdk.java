/*
 * Client for the product web API. Each fetch method builds an HTTPS URL from the configurable host
 * and an ApiAddress path, then appends query parameters. It performs a GET through the inherited
 * executeGet and parses the body with the inherited gson into a response wrapper. Finally it
 * returns the wrapper's payload. Request failures surface to callers as IOException.
 */
package jc.product.sdk.java.api;

import java.io.IOException;
import java.util.List;

import jc.product.message.ChannelUpdateResponse;
import jc.product.message.ExitRetainResponse;
import jc.product.message.GoodsPriceResponse;
import jc.product.message.PricePackagesResponse;
import jc.product.message.ProductPayTypeResponse;
import jc.product.message.ProductUpdateResponse;
import jc.product.model.ChannelUpdate;
import jc.product.model.ExitRetain;
import jc.product.model.GoodsPrice;
import jc.product.model.PricePackages;
import jc.product.model.ProductPayType;
import jc.product.model.ProductUpdate;
import jc.product.sdk.java.properties.ApiAddress;
import jc.product.sdk.java.util.Util;

public class ProductSdk extends Util {
    /**
     * getUrl reads this on every call, so setHost changes only the requests made after it.
     */
    private String host = "product.example";
    
    public void setHost(String host) {
        this.host = host;
    }

    public String getUrl(String path){
        StringBuffer sb = new StringBuffer();
        sb.append("https://");
        sb.append(host);
        sb.append(path);
        return sb.toString();
    }

    public ProductUpdate getUpdateInfo(String productCode) throws IOException{
        // Query values are appended as given, without URL encoding, so codes containing '&', '='
        // or spaces would change the query.
        String response = executeGet(getUrl(ApiAddress.productUpdateUrl)+"?productCode="+ productCode);
        ProductUpdateResponse productUpdateResponse = gson.fromJson(response, ProductUpdateResponse.class);
        // Returns null when the body has no productUpdate key.
        return productUpdateResponse.getProductUpdate();
    }

    public ChannelUpdate getChannelUpdateInfo(String productCode, String channelId) throws IOException{
        String response = executeGet(getUrl(ApiAddress.channelUpdateUrl)+"?productCode="+ productCode + "&channelId=" + channelId);
        ChannelUpdateResponse productChannelUpdateResponse = gson.fromJson(response, ChannelUpdateResponse.class);
        // CheckVersionUpdate treats a null result here as having no update to offer.
        return productChannelUpdateResponse.getProductChannelUpdate();
    }

    public List<ProductPayType> getPayTypeList(String productCode) throws IOException{
        String response = executeGet(getUrl(ApiAddress.payTypeUrl)+"?productCode="+ productCode);
        ProductPayTypeResponse productPayTypeResponse = gson.fromJson(response, ProductPayTypeResponse.class);
        // The payload is read from the JSON key pList, matching the wrapper's field name.
        return productPayTypeResponse.getpList();
    }

    public List<ExitRetain> getExitList(String productCode) throws IOException{
        String response = executeGet(getUrl(ApiAddress.exitRetainUrl)+"?productCode="+ productCode);
        ExitRetainResponse exitRetainResponse = gson.fromJson(response, ExitRetainResponse.class);
        return exitRetainResponse.getExitRetainList();
    }

    public List<PricePackages> getPackagesList(String productCode) throws IOException{
        String response = executeGet(getUrl(ApiAddress.packagesListUrl)+"?productCode="+ productCode);
        PricePackagesResponse pricePackagesResponse = gson.fromJson(response, PricePackagesResponse.class);
        // Returns null when the body has no pricePackagesList key, so callers should check before
        // iterating.
        return pricePackagesResponse.getPricePackagesList();
    }

    public List<GoodsPrice> getPriceList(String productCode, String packageCode) throws IOException{
        String response = executeGet(getUrl(ApiAddress.priceListUrl)+"?productCode="+ productCode + "&packageCode=" + packageCode);
        GoodsPriceResponse goodsPriceResponse = gson.fromJson(response, GoodsPriceResponse.class);
        return goodsPriceResponse.getGoodsPriceList();
    }

    public boolean getRuntimeConfig(String productCode, String channelId) throws IOException{
        String response = executeGet(getUrl(ApiAddress.runtimeConfigUrl)+"?productCode="+ productCode + "&channelId=" + channelId);
        // The body is read as plain text, not JSON. For example, true or TRUE gives true, while
        // "true" with quotes, an empty body or any other text gives false.
        return Boolean.parseBoolean(response);
    }
}
