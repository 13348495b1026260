// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device: only
// the members that FragMapsLocationActivity calls. It draws no map: the map is a text view.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
