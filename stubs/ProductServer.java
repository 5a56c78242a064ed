/*
 * Stand-in for the product web API's server, which can't be had here. It serves a JSON data file
 * holding one array of records per endpoint: GET /product.webapi/NAME answers the records of NAME
 * whose fields equal every query parameter; GET /files/NAME the file NAME beside the data file.
 * It speaks HTTPS with the javax.net.ssl.keyStore setting's key. Start it as: ProductServer DATAFILE PORT
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public class ProductServer {
    private final File dir;
    private final JsonObject data;
    private final HttpsServer server;

    public ProductServer(String dataFile, int port) throws IOException, GeneralSecurityException {
        File file = new File(dataFile).getAbsoluteFile();
        dir = file.getParentFile();
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        new ProductServer(args[0], Integer.parseInt(args[1])).start();
        System.out.println("ProductServer on localhost:" + args[1]);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        byte[] body = null;
        if (path.length == 3 && path[1].equals("product.webapi")) {
            String answer = answer(path[2], exchange.getRequestURI().getRawQuery());
            body = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
        } else if (path.length == 3 && path[1].equals("files") && new File(dir, path[2]).isFile()) {
            body = Files.readAllBytes(new File(dir, path[2]).toPath());
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private String answer(String name, String query) throws IOException {
        JsonArray records = data.getAsJsonArray(name);
        if (records == null) {
            return null;
        }
        JsonArray matched = new JsonArray();
        for (JsonElement record : records) {
            if (matches(record.getAsJsonObject(), query)) {
                matched.add(record);
            }
        }
        JsonElement first = matched.size() > 0 ? matched.get(0) : JsonNull.INSTANCE;
        JsonObject response = new JsonObject();
        switch (name) {
            case "product_update": response.add("productUpdate", first); break;
            case "channel_update": response.add("productChannelUpdate", first); break;
            case "pay_type": response.add("pList", matched); break;
            case "exit_retain": response.add("exitRetainList", matched); break;
            case "get_packages_list": response.add("pricePackagesList", matched); break;
            case "get_price": response.add("goodsPriceList", matched); break;
            case "runtime_config": return String.valueOf(matched.size() > 0);
            default: return null;
        }
        return response.toString();
    }

    private static boolean matches(JsonObject record, String query) throws IOException {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            JsonElement field = record.get(URLDecoder.decode(keyValue[0], "UTF-8"));
            String value = keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "";
            if (field == null || !field.getAsString().equals(value)) {
                return false;
            }
        }
        return true;
    }
}
