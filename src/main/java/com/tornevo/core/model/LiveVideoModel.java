/*
 * Holds everything a class screen or player needs about one class: identity, timing, status,
 * stream and download sources, PDFs, chat and quiz links, flags and the owning course. Every field
 * is read through a getter and none has a setter. The class implements Serializable so a whole
 * instance, with its nested lists and course, can go into an Intent; Java serialization throws
 * when a non-null nested value is not serializable.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A live or scheduled class. liveStatus "1" is live and "3" recorded; ytFlag 0 is a
 * stream of liveType "2" or a meeting, 1 YouTube and 2 Vimeo. It carries its stream and
 * download qualities and the course it belongs to, and goes to the player in an Intent.
 */
public class LiveVideoModel implements Serializable {
    private String id;
    private String courseId;
    private String videoId;
    private String title;
    private String thumbnail;
    private String dateAndTime;
    /**
     * Status codes are strings, so compare them with equals against "1" or "3", never with ==.
     */
    private String liveStatus;
    private String liveType;
    /**
     * Primitive int, so a missing value reads as 0 and falls on the stream-or-meeting case.
     */
    private int ytFlag;
    private String fileLink;
    private String meetingId;
    /**
     * Stream qualities, separate from downloadLinks, which holds download qualities of its own
     * element type.
     */
    private List<LiveStreamModel> liveStreamLinks;
    private String downloadLink;
    private String downloadLink2;
    private List<QualityModel> downloadLinks;
    private String pdfLink;
    private String pdfLink2;
    private String chatStatus;
    private String recordingSchedule;
    private String liveQuizId;
    private String quizTitleId;
    private String isPremiere;
    private String liveRewindEnable;
    private String saveFlag;
    private String freeFlag;
    private String appStatus;
    /**
     * Nested course serialized along with the class; it is null when the reply carries none.
     */
    private CourseModel specialCourse;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveType() {
        return liveType;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public List<QualityModel> getDownloadLinks() {
        return downloadLinks;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public CourseModel getSpecialCourse() {
        return specialCourse;
    }
}
