// Stand-in for the ssgtp_request HTTP server, which can't be had here. It serves the modules that the
// app asks for (http://host:port/ssgtp_request/<module>?<params>) from a JSON data file of users, each
// with its vehicles (moviles), each of those with its dispatches (despachos, each with its detalles)
// and its last place (localizacion), answering from the data and the request's parameters.
// Start: java ssgtp.SsgtpStandIn <data file> [port], on 127.0.0.1 (port 8080 unless given).
package ssgtp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class SsgtpStandIn {

    private final JsonArray usuarios;

    private SsgtpStandIn(JsonArray usuarios) {
        this.usuarios = usuarios;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
    }

    /** Serves the data file on 127.0.0.1:port (0 for a free one) until stopped. */
    public static HttpServer start(String dataFile, int port) throws IOException {
        JsonArray usuarios;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            usuarios = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("usuarios");
        }
        SsgtpStandIn standIn = new SsgtpStandIn(usuarios);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ssgtp_request/", standIn::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement answer = answer(path.substring(path.lastIndexOf('/') + 1),
                params(exchange.getRequestURI().getRawQuery()));
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String module, Map<String, String> p) {
        switch (module) {
            case "getuserprop2": {
                JsonObject user = new JsonObject();
                user.addProperty("codigo_usuario", p.get("e"));
                user.addProperty("nombre_usuario", "");
                for (JsonElement u : usuarios) {
                    if (is(u, "codigo_usuario", p.get("e")) && is(u, "passw_usuario", p.get("p"))) {
                        user.add("nombre_usuario", u.getAsJsonObject().get("nombre_usuario"));
                    }
                }
                return user;
            }
            case "getmoviles_xem":
            case "getmoviles_xem2": {
                JsonArray moviles = new JsonArray();
                for (JsonElement u : usuarios) {
                    if (is(u, "codigo_usuario", p.get("e"))) {
                        for (JsonElement m : u.getAsJsonObject().getAsJsonArray("moviles")) {
                            moviles.add(without(m, "despachos", "localizacion"));
                        }
                    }
                }
                return moviles;
            }
            case "getdespachos_xmovil":
            case "getdespachos_xmovil2": {
                JsonArray despachos = new JsonArray();
                JsonObject movil = movil(p.get("e"), p.get("m"));
                if (movil != null) {
                    for (JsonElement d : movil.getAsJsonArray("despachos")) {
                        despachos.add(without(d, "detalles"));
                    }
                }
                return despachos;
            }
            case "getddespachos_xmovil": {
                for (JsonElement u : usuarios) {
                    for (JsonElement m : u.getAsJsonObject().getAsJsonArray("moviles")) {
                        for (JsonElement d : m.getAsJsonObject().getAsJsonArray("despachos")) {
                            if (is(d, "zona_negocio", p.get("z")) && is(d, "unidad_negocio", p.get("u"))
                                    && is(d, "circuito", p.get("c")) && is(d, "salida", p.get("f"))) {
                                return d.getAsJsonObject().getAsJsonArray("detalles");
                            }
                        }
                    }
                }
                return new JsonArray();
            }
            case "getlocalizacion_xmovil": {
                JsonObject movil = movil(p.get("e"), p.get("m"));
                JsonObject lugar = new JsonObject();
                if (movil != null && movil.has("localizacion")) {
                    lugar = movil.getAsJsonObject("localizacion").deepCopy();
                    lugar.add("empresa", movil.get("empresa"));
                    lugar.add("movil", movil.get("dotacion"));
                } else {
                    lugar.addProperty("empresa", 0);
                }
                return lugar;
            }
            default:
                return null;
        }
    }

    private JsonObject movil(String empresa, String dotacion) {
        for (JsonElement u : usuarios) {
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("moviles")) {
                if (is(m, "empresa", empresa) && is(m, "dotacion", dotacion)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean is(JsonElement object, String field, String value) {
        JsonElement element = object.getAsJsonObject().get(field);
        return element != null && value != null && element.getAsString().equals(value);
    }

    private static JsonObject without(JsonElement object, String... fields) {
        JsonObject copy = object.getAsJsonObject().deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
