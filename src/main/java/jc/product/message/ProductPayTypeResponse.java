/*
 * Wrapper that Gson fills from the pay-type JSON. The list is read from the key named pList.
 */
package jc.product.message;

import java.util.List;

import jc.product.model.ProductPayType;

public class ProductPayTypeResponse {
    private List<ProductPayType> pList;

    public List<ProductPayType> getpList() {
        return pList;
    }

    public void setpList(List<ProductPayType> pList) {
        this.pList = pList;
    }
}
