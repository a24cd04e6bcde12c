// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk; served, but its native renderer cannot
// load on the JVM): the map's logo and attribution switches.
package com.mapbox.mapboxsdk.maps;

public class UiSettings {

    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }
}
