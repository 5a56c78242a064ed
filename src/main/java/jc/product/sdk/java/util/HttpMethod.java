/*
 * Enum with the single HTTP verb GET; getValue returns the constant's name, "GET".
 */
package jc.product.sdk.java.util;

public enum HttpMethod {
    GET;

    public String getValue() {
        return name();
    }
}
