package com.tornevo.core.model;

/**
 * The result of a sign-up; the code reads none of its values.
 */
public class SignUpModel {
}
