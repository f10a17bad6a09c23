/*
 * Holds one matched question's id, recognized text, subject and chapter with getters only, and
 * defines value equality over all four fields with a hash that agrees with it.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A stored question that matches a photo doubt: its text, subject and chapter. Equal
 * when all fields match, which the list differ relies on.
 */
public class MatchedQuestion {
    private String questionId;
    private String ocrText;
    private String subject;
    private String chapter;

    public String getQuestionId() {
        return questionId;
    }

    public String getOcrText() {
        return ocrText;
    }

    public String getSubject() {
        return subject;
    }

    public String getChapter() {
        return chapter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchedQuestion)) {
            return false;
        }
        MatchedQuestion other = (MatchedQuestion) o;
        // Compares content, not just questionId, so the same id with changed text counts as a
        // different item; Objects.equals lets null fields match null.
        return Objects.equals(questionId, other.questionId) &&
                Objects.equals(ocrText, other.ocrText) &&
                Objects.equals(subject, other.subject) &&
                Objects.equals(chapter, other.chapter);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, as the hash contract requires, so equal
        // questions hash alike in sets and maps.
        return Objects.hash(questionId, ocrText, subject, chapter);
    }
}
