/*
 * Wrapper that Gson fills from the product-update JSON. ProductSdk.getUpdateInfo unwraps its
 * productUpdate key.
 */
package jc.product.message;

import jc.product.model.ProductUpdate;

public class ProductUpdateResponse {

	private ProductUpdate productUpdate;

	public ProductUpdate getProductUpdate() {
		return productUpdate;
	}

	public void setProductUpdate(ProductUpdate productUpdate) {
		this.productUpdate = productUpdate;
	}



}
