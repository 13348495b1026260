/*
 * Displays the last reported position of one vehicle on a map. onCreate reads the company and
 * vehicle numbers from the intent and requests the map asynchronously. When the map is ready,
 * onMapReady calls localizar_Movil, which asks the server for the location and stores the parsed
 * reply in the localizacionMovil field. onMapReady then reads that field to either place a marker
 * or show a message.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cl.valsaria.HttpClient;
import cl.valsaria.LocalizacionMovil;
import cl.valsaria.OnHttpRequestComplete;
import cl.valsaria.Response;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FragMapsLocationActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private Integer empresa;
    private Integer movil;

    private LocalizacionMovil localizacionMovil;

    Session_Data sesion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_maps_location);

        // The keys are lowercase, matching what DespachosActivity puts in its intent; a missing
        // key gives 0.
        empresa = getIntent().getExtras().getInt("empresa");
        movil = getIntent().getExtras().getInt("movil");

        sesion = Session_Data.getInstance();

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_location);
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * Requests the vehicle's location and, if one is available, adds a marker
     * with its data and moves the camera there; otherwise shows a message.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {


        mMap = googleMap;

        // localizar_Movil first replaces the field with a new LocalizacionMovil, so the check
        // below sees either that object or the one parsed from the server reply.
        localizar_Movil(empresa, movil);


        // A company number above zero is taken as a usable location; any other value shows the
        // Toast instead of a marker.
        if (localizacionMovil.getEmpresa()>0){

            LatLng latlng = new LatLng(localizacionMovil.getLatitud(), localizacionMovil.getLongitud());

            // The title joins vehicle, speed and time: vehicle 12 at 40 gives "M : 12, V : 40
            // km/hr, F : " followed by day/month and hour:minute. getFecha is passed to Date as
            // milliseconds since the epoch.
            mMap.addMarker(new MarkerOptions()
                            .position(latlng)
                            .title("M : " + localizacionMovil.getMovil().toString() +
                                    ", V : " + localizacionMovil.getVelocidad().toString() +" km/hr, " +
                                    "F : " + new SimpleDateFormat("dd/MM HH:mm").format(new Date(localizacionMovil.getFecha())))
            );
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,15.0f));

        }else{
            Toast.makeText(getApplicationContext(),"No hay información disponible", Toast.LENGTH_SHORT).show();

        }

    }

    private void localizar_Movil (Integer empresa, Integer movil){

        localizacionMovil = new LocalizacionMovil();
        String parametro_request="";

        parametro_request = parametro_request + "&e=" + empresa.toString();
        parametro_request = parametro_request + "&m=" + movil.toString();

        HttpClient client = new HttpClient(new OnHttpRequestComplete() {
            @Override
            public void onComplete(Response status) {
                if (status.isSuccess()) {

                    Gson gson = new Gson();

                    localizacionMovil = gson.fromJson(status.getResult(), LocalizacionMovil.class);
                }
            }
        });

        client.excecute("http://" + sesion.getServidor_usuario() + ":8080/ssgtp_request/getlocalizacion_xmovil?" + parametro_request);

    }



}
