package com.bluesign.funlike.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's login server, on 127.0.0.1 (R.string.API_URL names it).
 *
 * POST /login takes the form fields acc, pwd, serialNUM and MAC and answers with the XML DataRow that
 * LoginTask reads. The real server checks the serial number and its expiry date: a licence check, so
 * this stand-in always refuses, with a status other than 1 and a message that says why.
 *
 * Run alone: java -cp target/classes com.bluesign.funlike.standin.StandInServer
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 18621;

    private final HttpServer server;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            respond(exchange, 200, "text/xml; charset=UTF-8", refusal(form.get("serialNUM")));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The licence check always fails here: status 0 and the reason, naming the serial number. */
    static String refusal(String serialNumber) {
        String serial = serialNumber == null ? "" : serialNumber;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DataSet><DataRow>"
                + "<status>0</status><expiryDate></expiryDate><fanLink></fanLink><qshopLink></qshopLink>"
                + "<callDate></callDate><message>產品序號 " + escapeXml(serial)
                + " 未通過授權驗證，無法登入</message></DataRow></DataSet>\n";
    }

    static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    private static void respond(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("port", DEFAULT_PORT);
        new StandInServer(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }
}
