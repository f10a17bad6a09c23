/*
 * Holds one recorded item from the server together with player settings the app sets later. Three
 * constructors build items by hand: one with id, title and link only, a fuller one with chat,
 * quiz, date and thumbnail data, and one copied from an AllRecordYoutubeClassModel. Every other
 * field keeps its default (null, 0 or false) until something sets it. Setters exist only for
 * courseId, ytFlag, the current, secondary and image links, showQualities and embedUrl, so these
 * are the only values callers can change.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A recorded class or folder content item (video, PDF, quiz or test). The player settings
 * (current and secondary link, image, whether qualities are offered) are set on it before it is
 * played.
 */
public class AllRecordModel {
    private String id;
    private String courseId;
    private String title;
    private String chatStatus;
    private String quizTitleId;
    private String dateAndTime;
    private String materialType;
    private String fileLink;
    private String downloadLink;
    private String downloadLink2;
    /**
     * getDownload_links returns this list itself, not a copy, so changes made through it show in
     * the model.
     */
    private List<QualityModel> download_links;
    private String thumbnail;
    private String duration;
    private String embedUrl;
    private String videoKeySecured;
    private String mediaId;
    private String recordingType;
    private String freeFlag;
    private String liveStatus;
    private String isPremiere;
    private String pdfLink;
    private String pdfLink2;
    private String isPdfEncrypted;
    private String isPdf2Encrypted;
    private String pdfEncryptionKey;
    private String pdf2EncryptionKey;
    private String saveFlag;
    private String maxTimeAllowed;
    private String parentId;
    private String videosCount;
    private String filesCount;
    private String testsCount;
    /**
     * Unlike the String flags, ytFlag is an int, and it is 0 until setYtFlag is called.
     */
    private int ytFlag;
    /**
     * currentUrl, secondaryUrl and imageUrl have no constructor argument; they stay null until
     * their setters are called.
     */
    private String currentUrl;
    private String secondaryUrl;
    private String imageUrl;
    /**
     * False until setShowQualities(true) is called.
     */
    private boolean showQualities;

    /**
     * Only id, title and downloadLink are set; for example, such an item returns null from
     * getThumbnail and 0 from getYtFlag.
     */
    public AllRecordModel(String id, String title, String downloadLink) {
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    /**
     * The parameter order is not the field order: chatStatus, quizTitleId and dateAndTime come
     * before id and title, so the eight Strings must be passed in exactly this order.
     */
    public AllRecordModel(String chatStatus, String quizTitleId, String dateAndTime, String id, String title, String downloadLink, String downloadLink2, String thumbnail) {
        this.chatStatus = chatStatus;
        this.quizTitleId = quizTitleId;
        this.dateAndTime = dateAndTime;
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.thumbnail = thumbnail;
    }

    /**
     * A record for a free class item: its id and title with the given links and thumbnail.
     */
    public AllRecordModel(AllRecordYoutubeClassModel record, String downloadLink, String downloadLink2, String thumbnail) {
        // Only id and title come from record, which must not be null. Its own download link and
        // thumbnail are ignored in favour of the arguments.
        this.id = record.getId();
        this.title = record.getTitle();
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getRecordingType() {
        return recordingType;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getIsPdfEncrypted() {
        return isPdfEncrypted;
    }

    public String getIsPdf2Encrypted() {
        return isPdf2Encrypted;
    }

    public String getPdfEncryptionKey() {
        return pdfEncryptionKey;
    }

    public String getPdf2EncryptionKey() {
        return pdf2EncryptionKey;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getMaxTimeAllowed() {
        return maxTimeAllowed;
    }

    public String getParentId() {
        return parentId;
    }

    public String getVideosCount() {
        return videosCount;
    }

    public String getFilesCount() {
        return filesCount;
    }

    public String getTestsCount() {
        return testsCount;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowQualities(boolean showQualities) {
        this.showQualities = showQualities;
    }

    /**
     * embedUrl is the one server value that also has a setter, so it can be replaced before
     * playback.
     */
    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public String getVideoKeySecured() {
        return videoKeySecured;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowQualities() {
        return showQualities;
    }
}
