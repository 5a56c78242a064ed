/*
 * Wrapper that Gson fills from the channel-update JSON. ProductSdk.getChannelUpdateInfo unwraps
 * its productChannelUpdate key.
 */
package jc.product.message;

import jc.product.model.ChannelUpdate;

public class ChannelUpdateResponse {
	private ChannelUpdate productChannelUpdate;

	public ChannelUpdate getProductChannelUpdate() {
		return productChannelUpdate;
	}

	public void setProductChannelUpdate(ChannelUpdate productChannelUpdate) {
		this.productChannelUpdate = productChannelUpdate;
	}



}
