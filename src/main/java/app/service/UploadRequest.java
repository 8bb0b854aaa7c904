package app.service;

import java.util.Map;

/** Where a batch is posted and the headers it is posted with (null: none). */
public final class UploadRequest {
    public final String url;
    public final Map headers;

    public UploadRequest(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
