/*
 * Lists the vehicles of the logged-in user. onCreate shows the user name from Session_Data as the
 * title and calls obtener_Moviles_Estado. That method requests the vehicles from the session's
 * server and fills the moviles list from the reply.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cl.valsaria.HttpClient;
import cl.valsaria.OnHttpRequestComplete;
import cl.valsaria.Response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class MovilesActivity extends AppCompatActivity {

    ArrayList<CardMovil> moviles;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;

    TextView txt_titulo;

    Session_Data sesion;

    private boolean resultado_carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moviles);

        sesion = Session_Data.getInstance();

        txt_titulo = findViewById(R.id.txt_titulo);

        txt_titulo.setText(sesion.getNombre_usuario());

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        obtener_Moviles_Estado();

    }


    /**
     * A new list on each call means results from an earlier call are not kept.
     */
    private void obtener_Moviles_Estado() {

        moviles = new ArrayList<CardMovil>();

        resultado_carga = false;

        String parametro_request="";

        // Only the user code is sent, URI-encoded, under the e parameter.
        parametro_request = parametro_request + "&e=" + Uri.encode(sesion.getCodigo_usuario());

        HttpClient client = new HttpClient(new OnHttpRequestComplete() {
            @Override
            public void onComplete(Response status) {
                if (status.isSuccess()) {

                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<CardMovil>>(){}.getType();
                    Collection<CardMovil> moviles_server = gson.fromJson(status.getResult(), type);


                    // An empty array from the server leaves the list empty and resultado_carga
                    // false.
                    if (moviles_server.size() > 0) {
                        for (CardMovil data : moviles_server) {
                            moviles.add(data);
                        }
                        resultado_carga = true;
                    }
                }
            }
        });

        client.excecute("http://" + sesion.getServidor_usuario() + ":8080/ssgtp_request/getmoviles_xem2?" + parametro_request);

        // The adapter is attached only when moviles already holds items at this point; otherwise
        // the RecyclerView is left without one.
        if (moviles.size() > 0) {
            adapter = new CardMovil_Adapter(moviles, this);
            recyclerView.setAdapter(adapter);
        }

    }




}
