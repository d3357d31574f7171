/*
 * Classifies the current scroll gesture as idle, vertical or horizontal; idle counts as neither
 * direction in the helpers.
 */
package com.ralvalor.playkit;

public enum ScrollState {
    SCROLL_IDLE,
    SCROLL_VERTICAL,
    SCROLL_HORIZONTAL;

    public boolean isNotVertical() {
        return this == SCROLL_IDLE || this == SCROLL_HORIZONTAL;
    }

    public boolean isNotHorizontal() {
        return this == SCROLL_IDLE || this == SCROLL_VERTICAL;
    }

    public boolean isScrolling() {
        return this != SCROLL_IDLE;
    }
}
