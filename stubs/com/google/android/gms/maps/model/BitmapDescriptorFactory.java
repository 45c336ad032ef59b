/*
 * Stand-in for the maps library's BitmapDescriptorFactory (Google's maps library needs the maps
 * service and is not served here).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
