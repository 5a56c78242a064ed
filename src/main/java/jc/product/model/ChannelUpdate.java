package jc.product.model;

/**
 * A channel's update info: the same record as a product's update info.
 */
public class ChannelUpdate extends ProductUpdate {
}
