package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

// Replacement of the vendor server https://sdk.vendor.example on this machine: a JDK HttpsServer on 127.0.0.1:443
// with a self-signed certificate for that name (stubs/vendor/vendor.p12). It answers the cash-out tiers of
// stubs/vendor/cashout.properties, records events and orders, and appends what arrived to target/vendor-record.log.
// The SDK's JVM reaches it with -Djdk.net.hosts.file=stubs/vendor/hosts and stubs/vendor/vendor.p12 as trust store.
// Alone, from the project root: java stubs/java/vendor/VendorServer.java
public class VendorServer {
    public static final List<String> record = new CopyOnWriteArrayList<>();
    private static final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static final Path LOG = Paths.get("target", "vendor-record.log");
    private static HttpsServer server;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("vendor server replacement on https://sdk.vendor.example (127.0.0.1:443)");
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/vendor/vendor.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/getdata.html", VendorServer::tiers);
        server.createContext("/api/event.php", VendorServer::event);
        server.createContext("/api/ggorder.php", VendorServer::order);
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static void tiers(HttpExchange exchange) throws IOException {
        Properties tiers = new Properties();
        try (InputStream in = new FileInputStream("stubs/vendor/cashout.properties")) {
            tiers.load(in);
        }
        answer(exchange, tiers.getProperty(query(exchange).get("package"), "[]"));
    }

    private static void event(HttpExchange exchange) throws IOException {
        keep("event " + query(exchange));
        answer(exchange, "ok");
    }

    // a token seen before was already delivered: its purchase is not to be consumed again
    private static void order(HttpExchange exchange) throws IOException {
        Map<String, String> order = query(exchange);
        keep("order " + order);
        answer(exchange, tokens.add(order.get("token")) ? "{\"consume\":0}" : "{\"consume\":1}");
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void keep(String line) throws IOException {
        record.add(line);
        Files.createDirectories(LOG.getParent());
        Files.write(LOG, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
