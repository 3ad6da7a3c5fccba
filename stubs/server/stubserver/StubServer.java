// Replacement for the servers that the app's URLs reach (not to be had here): one small HTTP server
// on 127.0.0.1 for the QR service, the ad settings, the static ads and their images, and the app's
// store page.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * GET /qr?qr_content=C answers a PNG QR code of C; /google-ads/PACKAGE the ad settings
 * (google-ads.json); /pi-ads?appName=A the static ads (pi-ads.json, with ${server} replaced by this
 * server's address); /images/NAME a placeholder image; /store?id=ID a store page whose "Current
 * Version" is the version given. Data files come from the folder given; a missing one answers 404.
 */
public class StubServer implements Closeable {
    private final HttpServer server;
    private final File data;
    private final String storeVersion;
    /** Path and query of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StubServer(File data, String storeVersion) throws IOException {
        this.data = data;
        this.storeVersion = storeVersion;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        try {
            if (path.equals("/qr")) {
                send(exchange, 200, "image/png", qrPng(params(query).get("qr_content")));
            } else if (path.startsWith("/google-ads/")) {
                send(exchange, 200, "application/json", read("google-ads.json"));
            } else if (path.equals("/pi-ads")) {
                String json = new String(read("pi-ads.json"), StandardCharsets.UTF_8).replace("${server}", url());
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", read("images/" + new File(path).getName()));
            } else if (path.equals("/store")) {
                String page = "<html><body><div><span>Current Version</span><span>" + storeVersion + "</span></div></body></html>";
                send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | WriterException | RuntimeException e) {
            send(exchange, e instanceof java.nio.file.NoSuchFileException ? 404 : 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] read(String name) throws IOException {
        return Files.readAllBytes(new File(data, name).toPath());
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] qrPng(String content) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
