package app.service;

/** Told the outcome of one upload: the HTTP status (0 when none came), the error, the response body. */
public interface UploadCallback {
    void onResult(String appId, int status, Throwable error, byte[] response);
}
