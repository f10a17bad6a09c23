package com.tornevo.core.model;

/**
 * Response of a store search.
 */
public class StoreSearchResponseModel extends ProductResponse {
}
