package com.tornevo.core.model;

/**
 * One question entry of a test paper's question file, as the question file address returns it;
 * the code reads none of its values.
 */
public class QuestionResponseModel {
}
