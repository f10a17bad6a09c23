package com.tornevo.core.model;

/**
 * One dynamic PDF note: the same JSON fields as a study material item (StudyModel).
 */
public class PDFNotesDynamicListDataModel extends StudyModel {
}
