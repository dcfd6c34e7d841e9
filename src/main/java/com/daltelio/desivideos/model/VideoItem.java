/*
 * Holds one video's fields as strings, stored exactly as the constructor gets them and never
 * parsed, so counts, durations and dates keep whatever text the caller passed. Only some fields
 * have getters.
 */
package com.daltelio.desivideos.model;

/**
 * One video from the backend's list, with its fields as the JSON gives them.
 */
public class VideoItem {
    private String videoId, title, duration, viewCount, likeCount, dislikeCount, publishDate, channelTypeId;

    public VideoItem(String videoId, String title, String duration, String viewCount, String likeCount,
                     String dislikeCount, String publishDate, String channelTypeId) {
        this.videoId = videoId;
        this.title = title;
        this.duration = duration;
        this.viewCount = viewCount;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.publishDate = publishDate;
        this.channelTypeId = channelTypeId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * A string, not a number: a caller that compares or adds view counts must parse it first.
     */
    public String getViewCount() {
        return viewCount;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
