/*
 * Stand-in for the hospital's server: a small HTTP server on this machine that answers the app's
 * requests over its own seed data (Seed) and the state the requests build up (Store). It speaks
 * the app's wire format: a JSON body {"RequestBody":{"Module","Action","Device","InputJson"}}
 * whose InputJson is the AES text of the request JSON (a few requests send it plain), dispatched
 * on the request's "Type"; replies are {"Data":"<AES of the reply JSON>"}, except the few that
 * the app reads as plain JSON.
 */
package hospitalserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class HospitalServer {

    /** A request handler: reads the request and the store, returns the reply JSON. */
    interface Handler {
        JsonObject handle(Request request);
    }

    /** Replies the app reads as plain JSON rather than from an encrypted Data string. */
    private final Set<String> plainReplies = new java.util.HashSet<>();

    final Store store = new Store();
    private final Map<String, List<Handler>> handlers = new HashMap<>();
    private HttpServer http;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private HospitalServer() {
        StartHandlers.register(this);
        AuthHandlers.register(this);
        LocationHandlers.register(this);
        ProfileHandlers.register(this);
        HomeHandlers.register(this);
        AppointmentHandlers.register(this);
        PaymentHandlers.register(this);
        ReportHandlers.register(this);
        DoctorHandlers.register(this);
        DoctorAppointmentHandlers.register(this);
        InpatientHandlers.register(this);
        ReferralHandlers.register(this);
        plain("VerifyAppVersion", "getdocumentsbasedonfacility", "removeprofilepic");
    }

    /**
     * Adds a handler of a request Type. A Type may have several (a patient's and a doctor's); each in
     * turn may answer, and one that returns null leaves the request to the next.
     */
    void on(String type, Handler handler) {
        handlers.computeIfAbsent(type.toLowerCase(Locale.ROOT), key -> new java.util.ArrayList<>()).add(handler);
    }

    /** Types whose reply the app reads as plain JSON. */
    void plain(String... types) {
        for (String type : types) {
            plainReplies.add(type.toLowerCase(Locale.ROOT));
        }
    }

    /** Starts a server on the loopback interface; port 0 takes any free port. */
    public static HospitalServer start(int port) throws IOException {
        HospitalServer server = new HospitalServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "hospital-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.http.start();
        System.out.println("Hospital server stand-in listening on " + server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last OTP "sent by SMS" to this mobile number, or null when none was sent. */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.lastOtp.get(mobile);
        }
    }

    /** The last OTP "sent by SMS" to any number, or null when none was sent. */
    public String lastOtp() {
        synchronized (store) {
            return store.lastOtpSent;
        }
    }

    /** Sets the app version the server holds as current; an app older than it is told to update. */
    public void setCurrentVersion(String version) {
        synchronized (store) {
            store.currentVersion = version;
        }
    }

    /** True while a request is being answered (the start waits for the app's calls to finish). */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (!path.startsWith("/api/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(1));
                }
                if (file == null) {
                    respond(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    respond(exchange, 200, java.net.URLConnection.guessContentTypeFromName(path), file);
                }
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String reply;
            if (contentType != null && contentType.startsWith("multipart/")) {
                reply = serveMultipart(exchange, path, contentType, body);
            } else {
                reply = serveJson(exchange, new String(body, StandardCharsets.UTF_8));
            }
            respond(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private String serveJson(HttpExchange exchange, String body) {
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        JsonObject requestBody = envelope.has("RequestBody") ? envelope.getAsJsonObject("RequestBody") : envelope;
        String inputJson = requestBody.has("InputJson") && !requestBody.get("InputJson").isJsonNull()
                ? requestBody.get("InputJson").getAsString().trim() : "";
        JsonObject input = readInput(inputJson);
        return answer(exchange, input, Map.of(), List.of());
    }

    /** Multipart uploads: every file part is stored; an encrypted inputJson part is dispatched too. */
    private String serveMultipart(HttpExchange exchange, String path, String contentType, byte[] body) {
        Multipart parts = Multipart.parse(contentType, body);
        synchronized (store) {
            for (Multipart.Part file : parts.files) {
                store.uploads.add(new Store.Upload(path, file.name, file.fileName, file.data, parts.fields));
            }
        }
        System.out.println("Stored " + parts.files.size() + " file(s) from " + path);
        JsonObject input = readInput(parts.fields.getOrDefault("inputJson", "").trim());
        if (!input.has("Type")) {
            return wrap("", new Request(this, exchange, input, parts.fields, parts.files).ok());
        }
        return answer(exchange, input, parts.fields, parts.files);
    }

    private String answer(HttpExchange exchange, JsonObject input, Map<String, String> fields, List<Multipart.Part> files) {
        Request request = new Request(this, exchange, input, fields, files);
        String type = request.string("Type");
        JsonObject reply = null;
        synchronized (store) {
            for (Handler handler : handlers.getOrDefault(type.toLowerCase(Locale.ROOT), List.of())) {
                reply = reply != null ? reply : handler.handle(request);
            }
            if (reply == null) {
                reply = request.fail("The request type '" + type + "' is not supported.");
            }
        }
        return wrap(type, reply);
    }

    private String wrap(String type, JsonObject reply) {
        if (plainReplies.contains(type.toLowerCase(Locale.ROOT))) {
            return reply.toString();
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Data", encrypt(reply.toString()));
        return envelope.toString();
    }

    private static JsonObject readInput(String inputJson) {
        String json = inputJson.startsWith("{") ? inputJson : decrypt(inputJson);
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // an unreadable InputJson is answered as a request without a Type
        }
        return new JsonObject();
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // AES/CBC/PKCS5Padding with the app's key and IV (utils/AesCipher), Base64 without line breaks.

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = new byte[32];
        byte[] keyBytes = "AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(keyBytes, 0, key, 0, Math.min(keyBytes.length, 32));
        byte[] iv = new byte[16];
        byte[] ivBytes = "AES_IV_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(ivBytes, 0, iv, 0, Math.min(ivBytes.length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or "" when the text is not AES of this key (as AesCipher.decrypt does). */
    static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The parts of a multipart/form-data body: text fields by name, and the file parts. */
    static final class Multipart {
        static final class Part {
            String name;
            String fileName;
            byte[] data;
        }

        final Map<String, String> fields = new HashMap<>();
        final List<Part> files = new java.util.ArrayList<>();

        static Multipart parse(String contentType, byte[] body) {
            Multipart result = new Multipart();
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return result;
            }
            String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, partStart);
                if (next < 0 || partStart >= body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                if (headerEnd > 0 && headerEnd < next) {
                    String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    data.write(body, headerEnd + 4, Math.max(0, next - 2 - (headerEnd + 4)));
                    String name = attribute(headers, "name");
                    String fileName = attribute(headers, "filename");
                    if (fileName != null) {
                        Part part = new Part();
                        part.name = name;
                        part.fileName = fileName;
                        part.data = data.toByteArray();
                        result.files.add(part);
                    } else if (name != null) {
                        result.fields.put(name, data.toString(StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
            return result;
        }

        private static String attribute(String headers, String key) {
            int at = headers.indexOf(" " + key + "=\"");
            if (at < 0) {
                at = headers.indexOf(";" + key + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int from = at + key.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
