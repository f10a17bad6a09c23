/*
 * Wraps the purchases reply: status code, message and the MyPurchaseModel list, exposed through
 * getters only, so nothing outside can change them.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the purchases endpoint.
 */
public class MyPurchaseResponse {
    private int status;
    private String message;
    private List<MyPurchaseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
