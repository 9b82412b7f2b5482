/*
 * Posts a JSON body with a request id to the configured report URL and turns the reply into an
 * UploadResult. newRequestId makes the id, and the two tags are the upload_scene values that
 * EventStore writes into stored copies. ReportSdk.init must have run first, since post reads the
 * config before its try block.
 */
package app.report.upload;

import app.sdk.core.report.ReportSdk;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;

/**
 * Posts report bodies over HTTP to the report server that the config's URL names.
 */
public final class UploadClient {

    /**
     * Each call gives a new id, e.g. key "k1" gives "k1-" plus a random UUID. It is sent as
     * X-Request-Id and also names the stored file.
     */
    public static String newRequestId(String appKey) {
        return appKey + "-" + UUID.randomUUID();
    }

    /**
     * upload_scene of reports stored to be sent later.
     */
    public static String deferredTag() {
        return "deferred";
    }

    /**
     * upload_scene of reports sent as they are made.
     */
    public static String directTag() {
        return "direct";
    }

    /**
     * The server answers a JSON object whose code 0 means it took the report.
     */
    public static UploadResult post(String requestId, String body) {
        UploadRequest request = new UploadRequest.Builder()
                .setUrl(ReportSdk.getConfig().getUrl())
                .setBody(body.getBytes(StandardCharsets.UTF_8))
                .build();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Request-Id", requestId);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
            // Any status other than 200 returns that status and message without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new UploadResult(connection.getResponseCode(), connection.getResponseMessage());
            }
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes the whole stream one token. An empty body throws, which
                // the catch turns into code -1, and a missing code field also gives -1.
                JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
                return new UploadResult(json.optInt("code", -1), json);
            }
        } catch (Exception e) {
            return new UploadResult(-1, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
