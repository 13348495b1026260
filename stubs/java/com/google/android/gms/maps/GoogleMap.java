// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device: only
// the members that FragMapsLocationActivity calls. It draws no map: the map is a text view.
// It writes each marker's title and position, and the camera's target and zoom, on that view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        view.append("Marker: " + options.getTitle() + " @ " + options.getPosition() + "\n");
    }

    public void moveCamera(CameraUpdate update) {
        view.append("Camera: " + update.target + " zoom " + update.zoom + "\n");
    }
}
