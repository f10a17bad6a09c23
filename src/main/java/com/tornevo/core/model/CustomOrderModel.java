/*
 * Describes one order to pay for: seven values fixed by the constructor and read back through
 * getters. A public item reference sits beside them, which a caller may attach or swap later.
 */
package com.tornevo.core.model;

/**
 * An order being paid for: the item, its type ({@link PurchaseType} key), price and whether the
 * study material and the book are taken ("0" or "1").
 */
public class CustomOrderModel {
    private int itemId;
    private String isExtended;
    private int itemType;
    private String price;
    private String isStudyMaterialSelected;
    private String isBookSelected;
    private String itemName;
    /** The ordered thing itself (a CourseModel for a course); kept on the device, not sent. */
    public transient Object item;

    /**
     * All seven arguments are positional, and price, itemName and the string flags share one type,
     * so swapping two of them compiles silently.
     */
    public CustomOrderModel(int itemId, String isExtended, int itemType, String price, String isStudyMaterialSelected, String isBookSelected, String itemName) {
        this.itemId = itemId;
        this.isExtended = isExtended;
        this.itemType = itemType;
        this.price = price;
        this.isStudyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Despite the is prefix, these return the stored string, not a boolean, so callers compare the
     * text.
     */
    public String isStudyMaterialSelected() {
        return isStudyMaterialSelected;
    }

    public String isBookSelected() {
        return isBookSelected;
    }

    public String getItemName() {
        return itemName;
    }
}
