/*
 * Shows the dispatches of one vehicle of one company in a list, with a button that opens the map
 * at that vehicle's location. onCreate reads the company and vehicle numbers from the launching
 * intent and asks the server for the dispatches through obtener_Despachos. The button passes the
 * same two numbers on to FragMapsLocationActivity. The server address comes from the Session_Data
 * singleton, so the login in MainActivity must set it before this screen opens.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import cl.valsaria.HttpClient;
import cl.valsaria.OnHttpRequestComplete;
import cl.valsaria.Response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class DespachosActivity extends AppCompatActivity {

    ArrayList<CardDespacho> despachos;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;

    Integer empresa;
    Integer movil;

    Button bttLocalizar;

    private boolean resultado_carga;

    Session_Data sesion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_despachos);

        recyclerView = findViewById(R.id.recycler_despachos);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        bttLocalizar = findViewById(R.id.btt_Localizacion);

        // Requires the launching intent to carry extras. These keys are capitalized, unlike the
        // lowercase keys passed to the map screen below, and a missing key gives 0.
        empresa = getIntent().getExtras().getInt("Empresa");
        movil = getIntent().getExtras().getInt("Movil");

        sesion = Session_Data.getInstance();

        obtener_Despachos(empresa, movil);


        bttLocalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DespachosActivity.this.getApplicationContext(), FragMapsLocationActivity.class);
                intent.putExtra("empresa",empresa);
                intent.putExtra("movil",movil);

                startActivity(intent);


            }
        });

    }


    /**
     * Builds the query from the two numbers, so empresa 3 and movil 12 give "&e=3&m=12". It then
     * sends the request and attaches an adapter over the despachos list, which the request
     * callback appends to.
     */
    private void obtener_Despachos(Integer empresa, Integer movil) {
        // A new list on each call keeps earlier results out, and the adapter created below wraps
        // this same instance.
        despachos = new ArrayList<CardDespacho>();

        resultado_carga = false;

        String parametro_request="";

        parametro_request = parametro_request + "&e=" + empresa.toString();
        parametro_request = parametro_request + "&m=" + movil.toString();

        HttpClient client = new HttpClient(new OnHttpRequestComplete() {
            @Override
            public void onComplete(Response status) {

                if (status.isSuccess()) {

                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<CardDespacho>>(){}.getType();
                    Collection<CardDespacho> despachos_server = gson.fromJson(status.getResult(), type);

                    // resultado_carga becomes true only when the server sent at least one
                    // dispatch; an empty array leaves it false and the list empty.
                    if (despachos_server.size() > 0) {
                        for (CardDespacho data : despachos_server) {
                            despachos.add(data);
                        }
                        resultado_carga = true;
                    }
                }


            }
        });

        client.excecute("http://" + sesion.getServidor_usuario() + ":8080/ssgtp_request/getdespachos_xmovil2?" + parametro_request);

        adapter = new CardDespacho_Adapter(despachos, this);
        recyclerView.setAdapter(adapter);

    }



}
