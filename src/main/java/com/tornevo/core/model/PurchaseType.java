/*
 * Maps each item kind to a fixed int key; keys are not consecutive, so a key cannot serve as an
 * ordinal.
 */
package com.tornevo.core.model;

/**
 * Kind of item bought; {@link #getKey()} is the item type id the server uses for it (1 course,
 * 2 study material, 3 test series, 4 dynamic notes, 5 store order, 10 folder course).
 */
public enum PurchaseType {
    Course(1),
    StudyMaterial(2),
    TestSeries(3),
    DynamicNotes(4),
    Store(5),
    FolderCourse(10),
    Counselling(11),
    /**
     * None has key 0, which matches no server type id in the class comment.
     */
    None(0);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
