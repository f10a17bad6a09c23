/*
 * Holds three on/off flags, one per books tab, set together by the constructor and changeable one
 * at a time through setters.
 */
package com.tornevo.core.model;

/**
 * Which tabs the books screen shows: e-books, the store and the web store.
 */
public class OnlyBooksTabOrderingClass {
    private boolean eBook;
    private boolean store;
    private boolean webStore;

    /**
     * Argument order is eBook, store, webStore; being three booleans, a swapped pair compiles
     * without warning.
     */
    public OnlyBooksTabOrderingClass(boolean eBook, boolean store, boolean webStore) {
        this.eBook = eBook;
        this.store = store;
        this.webStore = webStore;
    }

    public boolean getEBook() {
        return eBook;
    }

    public void setEBook(boolean eBook) {
        this.eBook = eBook;
    }

    public boolean getStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean getWebStore() {
        return webStore;
    }

    public void setWebStore(boolean webStore) {
        this.webStore = webStore;
    }
}
