/*
 * Read-only holder of one free-class item: its id, title, concept, material type, links, save
 * flag, thumbnail and chat status. Nothing in the class sets its fields.
 */
package com.tornevo.core.model;

/**
 * A free class item (video or PDF) of a concept.
 */
public class AllRecordYoutubeClassModel {
    private String id;
    private String title;
    private String concept;
    private String material_type;
    private String file_link;
    private String download_link;
    private String pdf_link;
    /**
     * pdfLink2 uses camel case while the fields around it use underscores.
     */
    private String pdfLink2;
    private String save_flag;
    private String thumbnail;
    private String chatStatus;

    /**
     * The AllRecordModel constructor that takes this class reads only getId and getTitle.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getConcept() {
        return concept;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSave_flag() {
        return save_flag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getChatStatus() {
        return chatStatus;
    }
}
