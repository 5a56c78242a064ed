/*
 * Read-only record naming one pay type, such as alipay or wechat.
 */
package jc.product.model;

public class ProductPayType {

    private String payType;

    public String getPayType() {
        return payType;
    }
}
