/*
 * Groups the configuration sections into one object, built either by position through the
 * constructor or from JSON. The getters return the stored section objects themselves, so changing
 * a returned section, whose fields are public, changes this configuration too. Each section is
 * kept by reference and is null when its argument or JSON key is absent.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The app configuration the server sends and the app keeps in its preferences: one group of
 * switches per area, whether the configuration has been loaded ("1"), and whether refer-and-earn
 * is on.
 *
 * <p>The constructor takes the values in the order the built-in default configuration lists them;
 * values at positions that no code reads are accepted and not kept.
 */
public class ConfigurationModel {
    private Authentication authentication;
    private Basic basic;
    private String configurationUpdated;
    private Course course;
    private CurrentAffairs currentAffairs;
    private String enableReferEarn;
    private JobAlerts jobAlerts;
    private Quiz quiz;
    private Sections sections;
    private Social social;
    private StudyMaterial studyMaterial;
    private ApiVersions apiVersions;
    private Test test;
    private FilterKey filterKey;
    /** The bottom navigation items the server sends (read from the JSON, not the constructor). */
    private List<BottomNavModel> bottomNavigation;

    /**
     * Positions matter: index 1 is authentication, 2 basic, 3 configurationUpdated, 7
     * enableReferEarn and 10 jobAlerts; neighbouring section or String parameters of the same type
     * can be swapped without a compile error.
     */
    public ConfigurationModel(String unused0, Authentication authentication, Basic basic,
            String configurationUpdated, Course course, CurrentAffairs currentAffairs,
            boolean unused6, String enableReferEarn, int unused8, String unused9,
            JobAlerts jobAlerts, Quiz quiz, String unused12, Sections sections, Social social,
            StudyMaterial studyMaterial, ApiVersions apiVersions, Test test, FilterKey filterKey,
            boolean unused19) {
        this.authentication = authentication;
        this.basic = basic;
        this.configurationUpdated = configurationUpdated;
        this.course = course;
        this.currentAffairs = currentAffairs;
        this.enableReferEarn = enableReferEarn;
        this.jobAlerts = jobAlerts;
        this.quiz = quiz;
        this.sections = sections;
        this.social = social;
        this.studyMaterial = studyMaterial;
        this.apiVersions = apiVersions;
        this.test = test;
        this.filterKey = filterKey;
    }

    /**
     * Callers must handle null here: the constructor never assigns this list, so a configuration
     * built through it has none, and neither does JSON that lacks the key.
     */
    public List<BottomNavModel> getBottomNavigation() {
        return bottomNavigation;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public Basic getBasic() {
        return basic;
    }

    /**
     * Kept as text, not a boolean; nothing in this class checks or sets it after construction.
     */
    public String getConfigurationUpdated() {
        return configurationUpdated;
    }

    public Course getCourse() {
        return course;
    }

    public CurrentAffairs getCurrentAffairs() {
        return currentAffairs;
    }

    public String getEnableReferEarn() {
        return enableReferEarn;
    }

    public JobAlerts getJobAlerts() {
        return jobAlerts;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Social getSocial() {
        return social;
    }

    public StudyMaterial getStudyMaterial() {
        return studyMaterial;
    }

    public Test getTest() {
        return test;
    }

    public FilterKey getFilterKey() {
        return filterKey;
    }
}
