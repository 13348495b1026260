package cl.valsaria;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpClient {

    private OnHttpRequestComplete listener;

    public HttpClient(OnHttpRequestComplete listener) {
        this.listener = listener;
    }

    // Hace el GET y entrega la respuesta al listener antes de volver.
    // La propiedad ssgtp.servidor (host:puerto) envía la petición a ese servidor en vez del de la URL.
    public void excecute(String url) {
        Response response;
        try {
            URL destino = new URL(url);
            String servidor = System.getProperty("ssgtp.servidor");
            if (servidor != null) {
                destino = new URL(destino.getProtocol() + "://" + servidor + destino.getFile());
            }
            HttpURLConnection conexion = (HttpURLConnection) destino.openConnection();
            try {
                if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = conexion.getInputStream()) {
                        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                        response = new Response(true, scanner.hasNext() ? scanner.next() : "");
                    }
                } else {
                    response = new Response(false, conexion.getResponseMessage());
                }
            } finally {
                conexion.disconnect();
            }
        } catch (IOException e) {
            response = new Response(false, e.getMessage());
        }
        listener.onComplete(response);
    }
}
