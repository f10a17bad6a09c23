package com.tornevo.core.model;

/**
 * Response of the books of a category and subcategory.
 */
public class NewBookResponseModel extends ProductResponse {
}
