/*
 * Gathers the text, time, images and link for a circle post, and turns plain strings into protobuf
 * Image and Link messages so callers never touch those builders themselves.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.Image;
import com.obririx.api.business.protobuf.Link;

import java.util.ArrayList;
import java.util.List;

public final class CirclePostParams {
    private String title;
    private String subtitle;
    private long timeMillis;
    private String description;
    private List<Image> images = new ArrayList<>();
    private Link link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Replaces rather than appends: the list is cleared first, so a second call keeps only the
     * second set, and each URL becomes one Image with only its url set, in the order given.
     */
    public void setImageUrls(List<String> thumbUrls) {
        images.clear();
        for (String url : thumbUrls) {
            Image image = new Image.Builder().url(url).build();
            images.add(image);
        }
    }

    /**
     * Returns the internal list itself, so anything a caller adds or removes changes this object's
     * images too.
     */
    public List<Image> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The text goes into the Link's title field, and each call replaces any earlier link.
     */
    public void setLink(String icon, String text) {
        link = new Link.Builder().icon(icon).title(text).build();
    }
}
