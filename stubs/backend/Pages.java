/*
 * Stand-in backend of the teacher app: what is not the JSON API. The document pages named by
 * /basicdata/common/appclient/doc, the answer-sheet images, the object store the marked images are
 * PUT to by the Aliyun OSS SDK and GET back from (the STS endpoint is http://localhost:<port>: for a
 * host name the SDK 2.9.5 treats the host as the bucket's own domain and PUTs /<key>; for an IP it
 * would PUT /<bucket>/<key> but with a null Host header, which OkHttp refuses), the APK of the
 * update, downloadable documents, the learning-analysis report pages and the H5 page that calls
 * WebActivity's JavaScript bridge.
 */
package backend;

import backend.Backend.Req;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Pages {

    private Pages() {
    }

    /** True when the request was answered here. */
    static boolean serve(Req r, Store s) throws IOException {
        HttpExchange ex = r.ex;
        String path = r.path;
        String bucketPrefix = "/" + s.oss.bucket + "/";
        if (path.startsWith(bucketPrefix)) {
            return object(r, s, path.substring(bucketPrefix.length()));
        }
        // A host-name endpoint is a bucket domain to the SDK: its PUT names the key alone.
        if (!s.oss.objPrefix.isEmpty() && path.startsWith("/" + s.oss.objPrefix)) {
            return object(r, s, path.substring(1));
        }
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method) && !"POST".equals(r.method)) {
            return false;
        }
        if (path.startsWith("/doc/") && path.endsWith(".html")) {
            String type = path.substring(5, path.length() - 5);
            Store.Doc d;
            synchronized (Backend.class) {
                d = s.docs.get(type);
            }
            if (d == null) {
                html(ex, 404, page("文档不存在", "<p>没有这个文档。</p>"));
            } else {
                html(ex, 200, page(d.title, "<h1>" + esc(d.title) + "</h1><p class=\"ver\">版本 " + d.version + "</p>"
                        + "<div>" + paragraphs(d.body) + "</div>"));
            }
            return true;
        }
        if (path.startsWith("/img/") || path.startsWith("/files/") || path.startsWith("/apk/")) {
            File dir = new File(Backend.dataDir(), path.startsWith("/img/") ? "img" : "files");
            String name = path.substring(path.indexOf('/', 1) + 1);
            File f = new File(dir, name);
            if (name.contains("..") || name.contains("/") || !f.isFile()) {
                Backend.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Backend.send(ex, 200, contentType(name), Backend.readFile(f));
            }
            return true;
        }
        if (path.equals("/login")) {
            String body;
            synchronized (Backend.class) {
                body = MonitorApi.reportPage(s, r);
            }
            html(ex, 200, body);
            return true;
        }
        if (path.startsWith("/h5/")) {
            String body;
            synchronized (Backend.class) {
                body = LegacyApi.h5Page(s, r);
            }
            if (body == null) {
                return false;
            }
            html(ex, 200, body);
            return true;
        }
        return false;
    }

    /** PUT stores the object (signature not checked), GET/HEAD return it. */
    private static boolean object(Req r, Store s, String key) throws IOException {
        HttpExchange ex = r.ex;
        String id = s.oss.bucket + "/" + key;
        if ("PUT".equals(r.method)) {
            synchronized (Backend.class) {
                s.objects.put(id, r.raw);
            }
            ex.getResponseHeaders().set("ETag", "\"" + AccountApi.md5hex(r.raw).toUpperCase(Locale.ROOT) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            Backend.send(ex, 200, "text/plain", new byte[0]);
            return true;
        }
        if ("DELETE".equals(r.method)) {
            synchronized (Backend.class) {
                s.objects.remove(id);
            }
            Backend.send(ex, 204, "text/plain", new byte[0]);
            return true;
        }
        byte[] b;
        synchronized (Backend.class) {
            b = s.objects.get(id);
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (b == null) {
            Backend.send(ex, 404, "application/xml",
                    ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><Key>"
                            + esc(key) + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
        } else {
            Backend.send(ex, 200, contentType(key), b);
        }
        return true;
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png") || n.contains(".png_")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.contains(".jpg_")) {
            return "image/jpeg";
        }
        if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (n.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    static void html(HttpExchange ex, int status, String body) throws IOException {
        Backend.send(ex, status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#39393b}table{border-collapse:collapse}"
                + "td,th{border:1px solid #ccc;padding:4px 8px}</style></head><body>" + body + "</body></html>";
    }

    static String paragraphs(String text) {
        StringBuilder b = new StringBuilder();
        for (String p : (text == null ? "" : text).split("\n")) {
            if (!p.trim().isEmpty()) {
                b.append("<p>").append(esc(p.trim())).append("</p>");
            }
        }
        return b.toString();
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
