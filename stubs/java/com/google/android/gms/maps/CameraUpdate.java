// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device: only
// the members that FragMapsLocationActivity calls. It draws no map: the map is a text view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
