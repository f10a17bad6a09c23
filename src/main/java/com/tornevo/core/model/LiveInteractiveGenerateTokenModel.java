package com.tornevo.core.model;

/**
 * Body of the browser-stream token request.
 */
public class LiveInteractiveGenerateTokenModel {
}
