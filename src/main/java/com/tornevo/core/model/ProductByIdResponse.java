package com.tornevo.core.model;

/**
 * Response of one product by id; data holds that product.
 */
public class ProductByIdResponse extends ProductResponse {
}
