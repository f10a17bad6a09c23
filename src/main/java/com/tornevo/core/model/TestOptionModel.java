/*
 * Option of a test question whose text and selection can change after it is built, through
 * setOption and setSelected, while its number and image stay fixed.
 */
package com.tornevo.core.model;

/**
 * One option of a test question: its 1-based number, text, image and whether the user picked
 * it. For a typed-in answer, optionVal holds the value the user entered.
 */
public class TestOptionModel {
    private int optionNumber;
    private String option;
    private String optionImage;
    private boolean selected;
    private String optionVal;

    /**
     * optionVal is set neither by this constructor nor by any setter here, so it stays null unless
     * it is filled some other way.
     */
    public TestOptionModel(int optionNumber, String option, String optionImage, boolean selected) {
        this.optionNumber = optionNumber;
        this.option = option;
        this.optionImage = optionImage;
        this.selected = selected;
    }

    public int getOptionNumber() {
        return optionNumber;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionImage() {
        return optionImage;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this option's flag changes; nothing here clears the other options of the same question.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOptionVal() {
        return optionVal;
    }
}
