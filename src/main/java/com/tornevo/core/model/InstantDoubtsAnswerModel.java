package com.tornevo.core.model;

/**
 * The answer to a photo doubt.
 */
public class InstantDoubtsAnswerModel {
}
