package com.tornevo.core.model;

/**
 * Bought dynamic PDF notes in the purchase list.
 */
public class PurchasedPDFDynamicNotesModel extends PurchasedStudyMaterialModel {
}
