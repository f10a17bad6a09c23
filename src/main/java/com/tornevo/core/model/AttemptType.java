/*
 * Constant names are lower case, so name() and valueOf use "correct", "wrong", "unattempted" and
 * "combined".
 */
package com.tornevo.core.model;

/**
 * How a question of a finished test or quiz was answered; combined stands for all questions
 * together.
 */
public enum AttemptType {
    correct,
    wrong,
    unattempted,
    combined
}
