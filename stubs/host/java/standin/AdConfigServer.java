// Stand-in for the ad-configuration server that SplashActivity asks for its ad unit ids, which
// can't be had here. It serves, on 127.0.0.1, the JSON array that stubs/host/ads.json keeps for
// the app id in the request's "id" parameter, and an empty array for an unknown id.
package standin;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdConfigServer {

    public final HttpServer server;

    public AdConfigServer(Path configFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads.php", exchange -> {
            String id = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("id=")) {
                    id = URLDecoder.decode(pair.substring(3), "UTF-8");
                }
            }
            String body = "[]";
            try {
                JSONObject apps = new JSONObject(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8));
                if (id != null && apps.has(id)) {
                    body = apps.getJSONArray(id).toString();
                }
            } catch (Exception e) {
                body = "[]";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public AdConfigServer() throws IOException {
        this(Paths.get("stubs/host/ads.json"));
    }

    /**
     * The address SplashActivity is pointed at, through the "ad_config_url" setting in "Ads_Pref".
     */
    public String url(String appId) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.php?id=" + appId;
    }

    public void stop() {
        server.stop(0);
    }
}
