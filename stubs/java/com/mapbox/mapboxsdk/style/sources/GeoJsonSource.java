// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk; served, but its native renderer cannot
// load on the JVM): a GeoJSON source given by URL. Its data is not fetched: nothing draws it here.
package com.mapbox.mapboxsdk.style.sources;

import java.net.URL;

public class GeoJsonSource extends Source {

    private final URL url;
    private final GeoJsonOptions options;

    public GeoJsonSource(String id, URL url, GeoJsonOptions options) {
        super(id);
        this.url = url;
        this.options = options;
    }

    public String getUrl() {
        return url.toString();
    }

    public GeoJsonOptions getOptions() {
        return options;
    }
}
