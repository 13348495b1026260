/*
 * Fetches a list of objects of the class passed to the constructor from an HTTP endpoint. The URL
 * is built from a module name and a raw query string, and the JSON body is parsed by Gson into a
 * collection of that class. The completion callback copies the items into the list that is
 * returned, so the list's contents depend on when HttpClient calls onComplete.
 */
package cl.valsaria;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class JsonRequest<E> {

    /**
     * Module names that callers pass as modulo_request; each becomes the path segment after
     * ssgtp_request/.
     */
    public static final String MOVILES_XEMAIL="getmoviles_xem";
    public static final String DESPACHOS_XMOVIL="getdespachos_xmovil";

    private ArrayList<E> datos;
    private Class<E> clase;

    public JsonRequest(Class<E> clase) {
        this.clase = clase;
    }

    public ArrayList<E> obtener_Datos(String modulo_request,String parametros_list){
        // Each call gets a fresh list, so a list returned by an earlier call is not changed by
        // later requests.
        this.datos=new ArrayList<>();

        HttpClient client = new HttpClient(new OnHttpRequestComplete() {
            @Override
            public void onComplete(Response status) {
                if (status.isSuccess()){
                    Gson gson = new Gson();
                    // E is erased at runtime, so the element class from the constructor is needed
                    // to build Collection<clase> for Gson.
                    Type collectionType = TypeToken.getParameterized(Collection.class, clase).getType();
                    Collection<E> collDatos = gson.fromJson(status.getResult(), collectionType);
                    if(collDatos.size()>0){
                        for (E dato:collDatos
                        ) {
                            datos.add(dato);
                        }
                    }
                }
            }
        });
        // parametros_list is appended after "?" unchanged, so the caller must pass an already
        // formatted and encoded query string.
        client.excecute("http://203.0.113.7:8080/ssgtp_request/"+modulo_request+"?"+parametros_list);

        return datos;
    }


}
