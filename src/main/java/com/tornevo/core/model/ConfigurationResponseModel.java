/*
 * Envelope whose getData returns the parsed configuration object itself, or null when the response
 * carries none; callers reach every section through it.
 */
package com.tornevo.core.model;

/**
 * Response of the app configuration: status, message and the configuration.
 */
public class ConfigurationResponseModel {
    private int status;
    private String message;
    private ConfigurationModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ConfigurationModel getData() {
        return data;
    }
}
