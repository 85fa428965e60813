/*
 * Declares only the contract; the unit and sign of distance are left to implementers.
 */
package com.android.pig.travel.view;

/**
 * 嵌在外层滚动视图里的可滚动内容：外层据此判断内容是否已向下滚动，并让它向上滚回。
 */
public interface InnerScrollable {
    boolean isScrolledDown();

    void scrollUpBy(int distance);
}
