/*
 * Read-only record of one goods item's name and its price, both strings, such as "30.00".
 */
package jc.product.model;

public class GoodsPrice {

    private String goodsName;
    private String goodsPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
