/*
 * Stand-in for the maps library's BitmapDescriptor (Google's maps library needs the maps service
 * and is not served here): it holds the bitmap it was made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
