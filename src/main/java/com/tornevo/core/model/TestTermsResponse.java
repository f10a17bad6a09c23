package com.tornevo.core.model;

/**
 * Response of the terms of a test: status, message and the terms text.
 */
public class TestTermsResponse extends UpdateNameResponse {
}
