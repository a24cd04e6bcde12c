// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk; served, but its native renderer cannot
// load on the JVM): makes marker icons from drawables; an icon's id is the drawable's name.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.BitmapFactory;

public class IconFactory {

    private final Context context;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static IconFactory getInstance(Context context) {
        return new IconFactory(context.getApplicationContext());
    }

    public Icon fromResource(int resourceId) {
        return new Icon(context.getResources().getResourceEntryName(resourceId),
                BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
