/*
 * Wrapper that Gson fills from the packages-list JSON. ProductSdk.getPackagesList returns its
 * pricePackagesList key, which is null when the key is absent.
 */
package jc.product.message;

import java.util.List;

import jc.product.model.PricePackages;

public class PricePackagesResponse {
    private List<PricePackages> pricePackagesList;

    public List<PricePackages> getPricePackagesList() {
        return pricePackagesList;
    }

    public void setPricePackagesList(List<PricePackages> pricePackagesList) {
        this.pricePackagesList = pricePackagesList;
    }
}
