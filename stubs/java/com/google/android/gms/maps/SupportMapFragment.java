// Stand-in for Google Maps (play-services-maps), which needs Google Play services on the device: only
// the members that FragMapsLocationActivity calls. It draws no map: the map is a text view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (pending != null) {
            pending.onMapReady(new GoogleMap((TextView) view));
            pending = null;
        }
    }

    // The map is ready once the fragment's view exists.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(new GoogleMap((TextView) getView()));
        } else {
            pending = callback;
        }
    }
}
