// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device: only
// the members that FragMapsLocationActivity calls. It draws no map: the map is a text view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
