/*
 * rank and total are Strings, so a share such as rank 5 of 200 has to be parsed before dividing.
 */
package com.tornevo.core.model;

/**
 * A rank among all takers of a test or quiz: rank out of total.
 */
public class RankModel {
    private String rank;
    private String total;

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }
}
