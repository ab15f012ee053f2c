package com.qualanix.artbook;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.*;

/** A test CDN on 127.0.0.1: serves files by path (no leading "/"), else 404. */
public class TestCdn {
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** A status to answer instead (a body goes only with 200). */
    public final Map<String, Integer> codes = new ConcurrentHashMap<>();
    /** Paths asked for, in order; the last request headers by path. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Headers> received = new ConcurrentHashMap<>();
    /** Sent as Last-Modified when set. */
    public volatile String lastModified;
    /** When set, each request waits for it to open before it is answered. */
    public volatile CountDownLatch hold;
    private final HttpServer server;

    public TestCdn() throws IOException { this(0); }

    /** On this port (0: any free one). */
    public TestCdn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getRawPath().substring(1);
            requests.add(path);
            try { if (hold != null) hold.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            received.put(path, ex.getRequestHeaders());
            byte[] body = files.get(path);
            int code = codes.getOrDefault(path, body == null ? 404 : 200);
            if (lastModified != null) ex.getResponseHeaders().set("Last-Modified", lastModified);
            boolean send = code == 200 && body != null && !"HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(code, send ? body.length : -1);
            if (send) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    public String root() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** A zip of these entries (name to bytes). */
    public static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
            }
        }
        return out.toByteArray();
    }
}
