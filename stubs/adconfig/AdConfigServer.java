// Stand-in for the remote ad-config server: serves on 127.0.0.1 a JSON array of {"value": ...}, each value
// an entry of a plain data file AES-encrypted under CipherClient's key, to requests with the right "key" header.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigServer {

    public static final String PATH = "/adconfig";

    private final HttpServer server;

    private AdConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the entries of a data file (a JSON array); port 0 takes any free port. */
    public static AdConfigServer start(File dataFile, int port) throws IOException {
        return start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), port);
    }

    /**
     * Serves the entries of a JSON array: an object is served encrypted, "" as an empty value, and
     * any other string encrypted as it is.
     */
    public static AdConfigServer start(String data, int port) throws IOException {
        byte[] body = response(data).getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, exchange -> {
            boolean allowed = CipherClient.app_name().equals(exchange.getRequestHeaders().getFirst("key"));
            if (allowed) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(403, -1);
                exchange.close();
            }
        });
        server.start();
        return new AdConfigServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private static String response(String data) throws IOException {
        try {
            JSONArray entries = new JSONArray(data);
            JSONArray out = new JSONArray();
            for (int i = 0; i < entries.length(); i++) {
                Object entry = entries.get(i);
                String value = "".equals(entry) ? "" : encrypt(entry.toString());
                out.put(new JSONObject().put("value", value));
            }
            return out.toString();
        } catch (JSONException e) {
            throw new IOException("ad-config data is not a JSON array", e);
        }
    }

    private static String encrypt(String text) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CipherClient.solcue().getBytes(), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Args: data file (default stubs/adconfig/adconfig.json), port (default 8089, CipherClient's default URL). */
    public static void main(String[] args) throws IOException {
        File dataFile = new File(args.length > 0 ? args[0] : "stubs/adconfig/adconfig.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        AdConfigServer server = start(dataFile, port);
        System.out.println("Ad-config server at " + server.url());
    }
}
