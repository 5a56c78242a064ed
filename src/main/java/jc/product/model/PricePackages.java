/*
 * Read-only record pairing a package code, such as VIP, with its package name.
 */
package jc.product.model;

public class PricePackages {

    private String packageCode;
    private String packageName;

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }
}
