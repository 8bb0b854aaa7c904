/*
 * Sends one POST with the batch body and headers. Both a response and an IOException end in
 * deliver(), which posts the outcome to the runtime's worker, so the callback never runs on the
 * network thread.
 */
package app.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Posts one batch to its URL with its headers; the result goes to the callback on the worker. */
public final class BatchUploadTask implements Runnable {
    private final BatchUploadService service;
    private final String appId;
    private final URL url;
    private final byte[] body;
    private final Map headers;
    private final UploadCallback callback;

    public BatchUploadTask(BatchUploadService service, String appId, URL url, byte[] body, Map headers, UploadCallback callback) {
        this.service = service;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        // The status stays 0 when the failure comes before any response code.
        int status = 0;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The connect timeout is 60 s and the read timeout 61 s.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Fixed-length streaming sends Content-Length equal to body.length without buffering
            // the whole body again.
            connection.setFixedLengthStreamingMode(body.length);
            // Every header key and value is cast to String.
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            status = connection.getResponseCode();
            byte[] response;
            // For example, a 404 reads the error stream. A null stream yields an empty array, so
            // the response is never null on this path.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                response = in == null ? new byte[0] : in.readAllBytes();
            }
            deliver(status, null, response);
        } catch (IOException e) {
            deliver(status, e, null);
        } finally {
            // The connection is released whether or not the request succeeded.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(int status, Throwable error, byte[] response) {
        service.runtime.executor.post(() -> callback.onResult(appId, status, error, response));
    }
}
