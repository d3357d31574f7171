// Stand-in for AMap's com.amap.api.maps.UiSettings: which controls and gestures the map offers.
package com.amap.api.maps;

public final class UiSettings {

    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    /**
     * Nothing to do: this stand-in draws no zoom buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    /**
     * Turns dragging on or off (this stand-in has no zoom gestures). Taps on markers keep working.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
