/*
 * Lists the detail rows of one dispatch. onCreate reads zona, unidad, circuito and fecha from the
 * extras set by CardDespacho_Adapter and shows fecha as an HH:mm header. It then calls
 * obtener_DDespachos, which sends a request to the session's server, fills detalles from the
 * callback and attaches an adapter over that list. onCreate attaches another adapter over the same
 * list afterwards.
 */
package cl.valsaria.telimaypro.telimayprop;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class DDetallesActivity extends AppCompatActivity {

    TextView txtDespachoInfo;
    RecyclerView recyclerView;
    CardDespacho_Detalle_Adapter adapter;
    ArrayList<CardDespacho_Detalle> detalles;
    Integer zona, unidad, circuito;
    Long fecha;
    Session_Data sesion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddetalles);

        // Shared session singleton; obtener_DDespachos takes the server host from it.
        sesion=Session_Data.getInstance();
        recyclerView=findViewById(R.id.recycler_ddetalles);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getExtras() must be non-null, so the activity has to be started with these extras.
        // getInt and getLong return 0 for a missing key.
        zona=getIntent().getExtras().getInt("zona");
        unidad=getIntent().getExtras().getInt("unidad");
        circuito=getIntent().getExtras().getInt("circuito");
        fecha=getIntent().getExtras().getLong("fecha");

        txtDespachoInfo=findViewById(R.id.txt_despacho_info);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // DateFormat.format accepts a Number and treats it as milliseconds, so the Long can be
        // passed without wrapping it in a Date.
        txtDespachoInfo.setText(sdf.format(fecha));

        obtener_DDespachos(zona,unidad,circuito,fecha);

        adapter=new CardDespacho_Detalle_Adapter(detalles, this);
        recyclerView.setAdapter(adapter);
    }

    private void obtener_DDespachos(Integer zona, Integer unidad, Integer circuito, Long fecha){
        // A new list for each call, shared by the callback below and the adapter created after the
        // request.
        detalles=new ArrayList<>();
        // The string starts with "&", so zona 1, unidad 2, circuito 3 and fecha 1000 give the
        // query "?&z=1&u=2&c=3&f=1000".
        String parametro_request="&z="+zona.toString()+"&u="+unidad.toString()+"&c="+circuito.toString()+"&f="+fecha.toString();
        HttpClient client = new HttpClient(new OnHttpRequestComplete() {
            @Override
            public void onComplete(Response status) {
                if (status.isSuccess()){
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass records the concrete element type, so Gson
                    // builds CardDespacho_Detalle objects instead of maps.
                    Type collectionType = new TypeToken<Collection<CardDespacho_Detalle>>(){}.getType();
                    Collection<CardDespacho_Detalle> cardDespachoDetalles = gson.fromJson(status.getResult(), collectionType);
                    if(cardDespachoDetalles.size()>0){
                        for (CardDespacho_Detalle detalle:cardDespachoDetalles
                        ) {
                            detalles.add(detalle);
                        }
                    }
                }
            }
        });
        // The host comes from the session at call time, with fixed port 8080 and the
        // getddespachos_xmovil endpoint.
        client.excecute("http://"+sesion.getServidor_usuario()+":8080/ssgtp_request/getddespachos_xmovil?"+parametro_request);
        // The adapter wraps the same detalles list that the callback appends to.
        adapter=new CardDespacho_Detalle_Adapter(detalles, this);
        recyclerView.setAdapter(adapter);
    }
}
