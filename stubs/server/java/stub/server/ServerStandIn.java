/*
 * A plain stand-in for the app's back end, not the real server. It answers the paths the app
 * calls (index.php/Api/<Module>/<action>, the uploads, the OCR and translation paths) on
 * 127.0.0.1 from an in-memory store seeded from server-data.json. See Store for the table.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerStandIn {

    public static final int DEFAULT_PORT = 8866;

    // a 1x1 grey PNG for the seeded image links that were never uploaded
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    // 256 KB of zeros for the seeded game packages that were never uploaded
    private static final byte[] PACKAGE = new byte[256 * 1024];

    // 32 KB of zeros for the seeded rings
    private static final byte[] SOUND = new byte[32 * 1024];

    private final HttpServer server;
    // the files answer on a port of their own, see serveFiles
    private final ServerSocket fileSocket;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> blocks = new HashMap<>();

    private ServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        fileSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        store = new Store(this::baseUrl, this::filesUrl);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        Thread files = new Thread(this::serveFiles, "stand-in files");
        files.setDaemon(true);
        files.start();
    }

    public static ServerStandIn start(int port) throws IOException {
        return new ServerStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ServerStandIn s = start(port);
        System.out.println("server stand-in on " + s.baseUrl() + ", files on " + s.filesUrl());
    }

    public void stop() {
        server.stop(0);
        try {
            fileSocket.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Where uploaded and seeded files are fetched. */
    public String filesUrl() {
        return "http://127.0.0.1:" + fileSocket.getLocalPort() + "/files/";
    }

    /** Only a test's own call makes a user a member. */
    public void setMember(String uid, boolean member) {
        store.setMember(uid, member);
    }

    /** Only a test's own call marks a paid post as paid for a user. */
    public void setPaid(String uid, String postId, boolean paid) {
        store.setPaid(uid, postId, paid);
    }

    /** The last code getCode issued for a phone or email. */
    public String codeFor(String phone) {
        return store.codeFor(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req req = Req.read(ex);
            String action = path.substring(path.lastIndexOf('/') + 1);
            JsonElement answer;
            if (path.contains("/ocr/") || path.contains("/trans/")) {
                answer = Words.answer(path, req);
            } else if (req.files.containsKey("file")) {
                answer = upload(req);
            } else {
                answer = store.call(action, req);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement upload(Req req) {
        String name = req.fileNames.getOrDefault("file", "file");
        byte[] bytes = req.files.get("file");
        if (req.has("total_blob_num")) {
            String key = req.uid() + "-" + req.get("timestamp") + "-" + req.get("file_name");
            int blob = Integer.parseInt(req.get("blob_num"));
            int total = Integer.parseInt(req.get("total_blob_num"));
            synchronized (blocks) {
                // the client sends the last block only after all the others have been answered
                blocks.put(key + "#" + blob, bytes);
                JsonObject data = new JsonObject();
                data.addProperty("status", 1);
                if (blob == total - 1) {
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (int i = 0; i < total; i++) {
                        byte[] part = blocks.remove(key + "#" + i);
                        if (part == null) {
                            return Store.fail(1, "文件块缺失");
                        }
                        all.writeBytes(part);
                    }
                    data.addProperty("progress", 100);
                    data.addProperty("file_path", keep(req.get("file_name"), all.toByteArray()));
                }
                return Store.ok(data);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", keep(name, bytes));
        data.addProperty("take_number", Store.shortCode(bytes.length + name));
        return Store.ok(data);
    }

    private String keep(String name, byte[] bytes) {
        String stored = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, bytes);
        return filesUrl() + stored;
    }

    /**
     * Answers GET and HEAD of /files/ by hand: the JDK server spells its headers "Content-length",
     * and the download library looks the length up in the header map as "Content-Length" or
     * "Content-Range". A Range request gets that part of the file.
     */
    private void serveFiles() {
        while (!fileSocket.isClosed()) {
            try {
                Socket socket = fileSocket.accept();
                Thread t = new Thread(() -> answerFile(socket), "stand-in file");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void answerFile(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String[] request = readLine(in).split(" ");
            String range = null;
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                if (h.toLowerCase(Locale.ROOT).startsWith("range:")) {
                    range = h.substring(6).trim();
                }
            }
            String path = request.length > 1 ? request[1].split("\\?")[0] : "";
            byte[] body = path.startsWith("/files/") ? file(path.substring("/files/".length())) : null;
            boolean found = body != null;
            if (!found) {
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            String status = found ? "200 OK" : "404 Not Found";
            String extra = "";
            int from = 0;
            int to = body.length - 1;
            if (found && range != null && range.startsWith("bytes=")) {
                String[] r = range.substring(6).split("-", -1);
                from = Integer.parseInt(r[0]);
                if (!r[1].isEmpty()) {
                    to = Math.min(to, Integer.parseInt(r[1]));
                }
                status = "206 Partial Content";
                extra = "Content-Range: bytes " + from + "-" + to + "/" + body.length + "\r\n";
            }
            int length = Math.max(0, to - from + 1);
            String head = "HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + length
                    + "\r\nAccept-Ranges: bytes\r\n" + extra + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            if (!"HEAD".equals(request[0])) {
                out.write(body, from, length);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    /** A kept file, or a placeholder for the seeded links of their kind that were never uploaded. */
    private byte[] file(String name) {
        byte[] body = files.get(name);
        if (body == null && name.endsWith(".png")) {
            body = PIXEL;
        }
        if (body == null && name.endsWith(".apk")) {
            body = PACKAGE;
        }
        if (body == null && name.endsWith(".mp3")) {
            body = SOUND;
        }
        return body;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its form fields, its file parts and its uid header. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String uidHeader;

        static Req read(HttpExchange ex) throws IOException {
            Req req = new Req();
            req.uidHeader = ex.getRequestHeaders().getFirst("uid");
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            return req;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        boolean has(String key) {
            return !get(key).isEmpty();
        }

        String uid() {
            return has("uid") ? get("uid") : uidHeader == null ? "" : uidHeader;
        }

        /** Image bytes of an OCR call: the base64 field image. */
        byte[] image() {
            return Base64.getMimeDecoder().decode(get("image").replace(' ', '+'));
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                req.files.put(name, content);
                req.fileNames.put(name, fileName);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
