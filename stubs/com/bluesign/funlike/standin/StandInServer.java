/*
 * Serves two HTTP contexts on loopback for the tests. /login keeps the last posted form in a
 * volatile field and answers with a refusal built from its serial. /fql takes the page name out of
 * a link_stat query with LINK_STAT and answers that page's count from a concurrent map, or 400 for
 * any other query. The handlers run on the server's threads while tests call setLikes and
 * lastLogin. main reads PAGE=COUNT lines and splits each at its last equals sign.
 */
package com.bluesign.funlike.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's two servers, on 127.0.0.1 (R.string.API_URL and GRAPH_API_URL name it).
 *
 * POST /login takes the form fields acc, pwd, serialNUM and MAC and answers with the XML DataRow that
 * LoginTask reads. The real server checks the serial number and its expiry date: a licence check, so
 * this stand-in always refuses, with a status other than 1 and a message that says why.
 *
 * GET /fql?q=... stands in for the like-count server: it answers the link_stat query that the counter
 * screens build with {"data":[{..., "like_count":N, ...}]}, N from its own table of pages and counts.
 * A page it does not know has 0 likes, as a link that nobody liked.
 *
 * Run alone: java -cp target/classes com.bluesign.funlike.standin.StandInServer [PAGE=COUNT ...]
 * While it runs, a line PAGE=COUNT on standard input changes a page's count.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 18621;

    private static final Pattern LINK_STAT =
            Pattern.compile("FROM link_stat WHERE url='http://www\\.facebook\\.com/([^'/]*)'");

    private final HttpServer server;
    private final Map<String, Integer> likes = new ConcurrentHashMap<String, Integer>();
    private volatile Map<String, String> lastLogin;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            lastLogin = form;
            respond(exchange, 200, "text/xml; charset=UTF-8", refusal(form.get("serialNUM")));
        });
        server.createContext("/fql", exchange -> {
            Matcher query = LINK_STAT.matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            if (query.find()) {
                respond(exchange, 200, "application/json", linkStat(query.group(1)));
            } else {
                respond(exchange, 400, "application/json", "{\"error\":{\"message\":\"unsupported query\"}}");
            }
        });
        server.start();
    }

    /** The form fields of the last login post, or null before any. */
    public Map<String, String> lastLogin() {
        return lastLogin;
    }

    /** Sets a page's like count; the next poll sees it. */
    public void setLikes(String page, int count) {
        likes.put(page, count);
    }

    private String linkStat(String page) {
        Integer count = likes.get(page);
        String url = "http://www.facebook.com/" + page.replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"data\":[{\"url\":\"" + url + "\",\"normalized_url\":\"" + url + "\",\"like_count\":"
                + (count == null ? 0 : count) + ",\"click_count\":0}]}";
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
        StandInServer server = new StandInServer(port);
        for (String arg : args) {
            server.setLikes(arg);
        }
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = input.readLine()) != null; ) {
            server.setLikes(line.trim());
        }
    }

    private void setLikes(String pageEqualsCount) {
        int eq = pageEqualsCount.lastIndexOf('=');
        if (eq > 0) {
            setLikes(pageEqualsCount.substring(0, eq), Integer.parseInt(pageEqualsCount.substring(eq + 1).trim()));
        }
    }
}
