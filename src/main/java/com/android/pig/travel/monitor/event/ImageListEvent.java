package com.android.pig.travel.monitor.event;

import com.android.pig.travel.module.json.ImageJsonModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Event keyed by section and item index. It is built either with fromCache false or, through the
 * byte overload, with fromCache true, and its images are filled later by parseImages.
 */
public final class ImageListEvent {
    public int sectionIndex;
    public int itemIndex;

    public boolean fromCache;
    public List<ImageJsonModel> images;

    public ImageListEvent(int sectionIndex, int itemIndex) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;

        this.fromCache = false;
        this.images = null;
    }

    /**
     * The byte argument only selects this overload. It sets fromCache to true and leaves images at
     * its default null until parseImages runs.
     */
    public ImageListEvent(int sectionIndex, int itemIndex, byte reserved) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;

        this.fromCache = true;
    }

    public void parseImages(String json) {
        // The anonymous TypeToken keeps the generic List<ImageJsonModel> type, so Gson builds
        // ImageJsonModel elements rather than maps.
        Type type = new TypeToken<List<ImageJsonModel>>() {
        }.getType();
        this.images = new Gson().fromJson(json, type);
    }
}
