/*
 * A plain mutable holder whose public fields are written directly; the section list starts empty
 * rather than null, so sections can be added without a null check.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * Summary of one test attempt: answer counts, score out of total, the seconds spent per kind of
 * answer and one {@link SectionOverviewEntity} per section. ResultFragment fills it and
 * ScoreShareFragment shows it.
 */
public class OverviewEntity {
    public int total;
    /**
     * A double while the counts are ints, so a fractional score fits.
     */
    public double score;
    public int correct;
    public int incorrect;
    public int unattempted;
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;
    public ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();
}
