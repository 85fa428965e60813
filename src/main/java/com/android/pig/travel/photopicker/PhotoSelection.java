/*
 * Holds the app-wide photo selection state as a lazily created singleton: chosen paths in
 * selection order, a select mode read by the grid adapter, a completion flag, and a maximum count
 * of 4 unless changed. Callers change the list directly or through addPath and removePath. reset
 * clears the paths and drops the instance, so the next getInstance builds a fresh one with the
 * default mode, flag and limit.
 */
package com.android.pig.travel.photopicker;

import java.util.ArrayList;

public final class PhotoSelection {

    private ArrayList<String> selectedPaths = new ArrayList<>();
    private int selectMode = 0;
    private boolean completed = false;
    private int maxCount = 4; // 最多选中的图片数


    private PhotoSelection() {}

    private static volatile PhotoSelection instance = null;

    /**
     * Double-checked creation; the volatile field lets a thread that sees the instance as non-null
     * also see it fully built.
     */
    public static PhotoSelection getInstance() {
        if (instance == null) {
            synchronized (PhotoSelection.class) {
                if (instance == null) {
                    instance = new PhotoSelection();
                }
            }
        }
        return instance;
    }

    public ArrayList<String> getSelectedPaths() {
        // Returns the live list rather than a copy, so caller changes alter the selection.
        return selectedPaths;
    }

    public boolean isEmpty() {
        return selectedPaths.size() <= 0;
    }

    public void addPath(String path) {
        // There is no duplicate check: adding a path twice stores it twice, and removePath removes
        // only the first match.
        selectedPaths.add(path);
    }

    public void removePath(String path) {
        selectedPaths.remove(path);
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    public boolean canSelectMore() {
        // With the default limit of 4, three chosen paths allow one more and four allow none.
        return selectedPaths.size() < maxCount;
    }

    public void setMaxCount(int count) {
        // Zero and negative values are ignored, keeping the previous limit.
        if (count > 0) {
            maxCount = count;
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void markCompleted() {
        completed = true;
    }

    public void reset() {
        selectedPaths.clear();
        instance = null;
    }
}
