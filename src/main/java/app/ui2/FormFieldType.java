/*
 * Seven fixed kinds of form field, from EXAM to OPTION.
 */
package app.ui2;

public enum FormFieldType {
    EXAM,
    LANGUAGE_1,
    LANGUAGE_2,
    EXAM_CENTER,
    DISTRICT,
    TEHSIL,
    OPTION
}
