/*
 * Read-only holder for a price response's list of goods and their prices.
 */
package jc.product.message;

import java.util.List;

import jc.product.model.GoodsPrice;

public class GoodsPriceResponse {
    private List<GoodsPrice> goodsPriceList;

    public List<GoodsPrice> getGoodsPriceList() {
        return goodsPriceList;
    }
}
