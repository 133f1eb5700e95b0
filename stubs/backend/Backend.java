// Stand-in for the app's PHP backend and for the host of its promo, neither of which can be had
// here: an HTTPS server on 127.0.0.1:443 that keeps the numbers in memory. See README.md.
// Usage: java backend.Backend <PKCS12 keystore> <keystore password> <promo JSON file>
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    static final int PAGE_SIZE = 10;
    static final String PROMO_PATH = "/sample-user/0123456789abcdef0123456789abcdef/raw/";

    /** One listed number, with the JSON keys of the app's PhoneNumber. */
    static final class Row {
        String id;
        String name;
        String number;
        String category;
        int views;
    }

    private final Gson gson = new Gson();
    /** Every number by its id, in the order they were added. */
    private final Map<String, Row> rows = new LinkedHashMap<>();
    private int lastId;
    private final String promo;

    Backend(String promo) {
        this.promo = promo;
    }

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        Backend backend = new Backend(Files.readString(Path.of(args[2])));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("Backend stand-in listening on https://127.0.0.1:443");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/ImageEditor/addPhoneNumber.php":
                    body = add(gson.fromJson(new InputStreamReader(exchange.getRequestBody(),
                            StandardCharsets.UTF_8), Row.class));
                    break;
                case "/ImageEditor/paginatedPhoneNumber.php":
                    body = page(new ArrayList<>(rows.values()), Integer.parseInt(query.get("page")));
                    break;
                case "/ImageEditor/paginatedPhoneNumberByCategory.php":
                    List<Row> inCategory = new ArrayList<>();
                    for (Row row : rows.values()) {
                        if (row.category.equals(query.get("cat"))) {
                            inCategory.add(row);
                        }
                    }
                    body = page(inCategory, Integer.parseInt(query.get("page")));
                    break;
                case "/ImageEditor/phoneViewIncrement.php":
                    Row viewed = rows.get(query.get("id"));
                    if (viewed == null) {
                        throw new NotFound("No number has the id " + query.get("id"));
                    }
                    viewed.views++;
                    body = message("true", "The view was counted");
                    break;
                case "/ImageEditor/deletebynumber.php":
                    boolean removed = rows.values().removeIf(row -> row.number.equals(query.get("number")));
                    body = removed ? message("true", "The number was removed")
                            : message("false", "The number " + query.get("number") + " is not listed");
                    break;
                case PROMO_PATH:
                    body = promo;
                    break;
                default:
                    throw new NotFound("No such page");
            }
        } catch (NotFound e) {
            status = 404;
            body = message("false", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = message("false", "Bad request: " + e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String add(Row row) {
        for (Row listed : rows.values()) {
            if (listed.number.equals(row.number)) {
                return message("false", "The number " + row.number + " is already listed");
            }
        }
        row.id = String.valueOf(++lastId);
        row.views = 0;
        rows.put(row.id, row);
        return message("true", "The number was added");
    }

    /** Page numbers start at 1; a page past the last, as any page of an empty list, has no rows. */
    private String page(List<Row> list, int page) {
        int totalPages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (page < 1) {
            throw new NotFound("Page " + page + " is before the first page");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        reply.put("data", list.subList(from, Math.min(page * PAGE_SIZE, list.size())));
        reply.put("last_page", String.valueOf(totalPages));
        reply.put("next_page", page < totalPages ? String.valueOf(page + 1) : "");
        reply.put("page", page);
        reply.put("total_pages", totalPages);
        reply.put("total_rows", list.size());
        return gson.toJson(reply);
    }

    private String message(String status, String message) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("message", message);
        reply.put("status", status);
        return gson.toJson(reply);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
