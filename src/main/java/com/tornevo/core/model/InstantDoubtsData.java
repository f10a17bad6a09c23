/*
 * Holds the list of questions matched to one photo; the list may be empty or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * What the instant-doubt endpoint found for an uploaded photo: the matching questions.
 */
public class InstantDoubtsData {
    private List<MatchedQuestion> matchedQuestions;

    public List<MatchedQuestion> getMatchedQuestions() {
        return matchedQuestions;
    }
}
