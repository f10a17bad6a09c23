/*
 * Read-only holder of a concept's id, name and logo; nothing in the class sets its fields.
 */
package com.tornevo.core.model;

/**
 * A concept (the level under a topic) of a recorded course.
 */
public class AllConceptModel {
    private String conceptid;
    private String concept_name;
    private String concept_logo;

    public String getConceptid() {
        return conceptid;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public String getConcept_logo() {
        return concept_logo;
    }
}
