/*
 * Exercises the SDK against a live host given on the command line. Each result is turned back into
 * JSON with Gson for printing. Prices are fetched once per package that getPackagesList returns,
 * using the package codes the server itself supplied, so one run touches every package of the
 * product.
 */
package example;

import com.google.gson.Gson;

import java.io.IOException;

import jc.product.model.PricePackages;
import jc.product.sdk.java.api.ProductSdk;

// Calls ProductSdk's seven methods and prints what they return. Arguments: host productCode channelId
public class ProductSdkExample {

    public static void main(String[] args) throws IOException {
        // Fewer than two arguments throws ArrayIndexOutOfBoundsException here, before any request;
        // args[2] is needed from the channel update call on.
        String productCode = args[1];
        ProductSdk sdk = new ProductSdk();
        sdk.setHost(args[0]);
        Gson gson = new Gson();
        System.out.println("update: " + gson.toJson(sdk.getUpdateInfo(productCode)));
        System.out.println("channel update: " + gson.toJson(sdk.getChannelUpdateInfo(productCode, args[2])));
        System.out.println("pay types: " + gson.toJson(sdk.getPayTypeList(productCode)));
        System.out.println("exit retain: " + gson.toJson(sdk.getExitList(productCode)));
        for (PricePackages pricePackages : sdk.getPackagesList(productCode)) {
            System.out.println("package: " + gson.toJson(pricePackages)
                    + " prices: " + gson.toJson(sdk.getPriceList(productCode, pricePackages.getPackageCode())));
        }
        // Printed as the raw value, not through Gson.
        System.out.println("runtime config: " + sdk.getRuntimeConfig(productCode, args[2]));
    }
}
