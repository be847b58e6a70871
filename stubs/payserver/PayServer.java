/*
 * Listens on loopback only and answers every path from one handler; received is a
 * CopyOnWriteArrayList, so tests can read it while the server thread adds to it.
 */
package payserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's pay server, which is not part of this project: a small HTTP server on
 * this machine's loopback. It records every request (path and query) and answers JSON: the
 * channels' notifications get {"result":"ok"}, and the Alipay order check (a path ending in
 * /check) answers unpaid, {"success":"1"}.
 * On its own: java -cp target/classes payserver.PayServer [port], the port of the settings' URLs.
 */
public class PayServer {
    public static final int DEFAULT_PORT = 18080;

    public final List<String> received = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public PayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestURI().toString();
            received.add(request);
            String answer = exchange.getRequestURI().getPath().endsWith("/check")
                    ? "{\"success\":\"1\"}" : "{\"result\":\"ok\"}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new PayServer(port);
        System.out.println("pay server on http://localhost:" + port + "/");
    }
}
