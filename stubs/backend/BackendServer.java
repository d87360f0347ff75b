/*
 * Stand-in for the app's backend server, which is not part of this code: a small HTTP server on
 * this machine. A request under /<host>/ is answered with the JSON file that its data folder
 * holds for that path (GET /<host>/api/task_info -> <data>/api/task_info.json), 404 where it holds
 * none. Each request is printed: method, path, query and form body.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class BackendServer {
    private BackendServer() {
    }

    public static HttpServer start(int port, String host, final File dataDir, final PrintStream log) throws IOException {
        final String prefix = "/" + host + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(prefix, exchange -> {
            URI uri = exchange.getRequestURI();
            String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            log.println("backend: " + exchange.getRequestMethod() + " " + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())
                    + (form.isEmpty() ? "" : " form: " + form));
            File file = new File(dataDir, uri.getPath().substring(prefix.length()) + ".json");
            boolean found = file.isFile();
            byte[] reply = found ? Files.readAllBytes(file.toPath()) : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
