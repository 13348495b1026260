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

    // Hace el GET y entrega la respuesta al listener antes de volver. Android no deja usar la red
    // desde el hilo de la pantalla: la petición corre en otro hilo y se espera a que termine.
    public void excecute(final String url) {
        final Response[] response = new Response[1];
        Thread hilo = new Thread(new Runnable() {
            @Override
            public void run() {
                response[0] = pedir(url);
            }
        });
        hilo.start();
        try {
            hilo.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            response[0] = new Response(false, e.getMessage());
        }
        listener.onComplete(response[0]);
    }

    // La propiedad ssgtp.servidor (host:puerto) envía la petición a ese servidor en vez del de la URL.
    private static Response pedir(String url) {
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
        return response;
    }
}
