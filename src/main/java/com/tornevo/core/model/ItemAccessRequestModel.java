package com.tornevo.core.model;

/**
 * Body of the item-access request.
 */
public class ItemAccessRequestModel {
}
