package com.tornevo.core.model;

/**
 * An order shown through OrderView; the code reads none of its values.
 */
public class OrderModel {
}
