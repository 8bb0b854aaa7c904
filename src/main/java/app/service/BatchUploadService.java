/*
 * Checks whether the device has a connected network and queues a measurement batch upload on the
 * runtime's executor as a BatchUploadTask. The request URL is parsed first; if parsing fails, a
 * warning is logged and nothing is posted. The upload runs later on the executor, so uploadBatch
 * returns before it starts.
 */
package app.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.r9;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploadService extends ServiceTask {

    public final int index;

    @Override public final void onStop() {
    }


    private final void emptyHook() {
    }

    private final void emptyCallback() {
    }

    public BatchUploadService(ServiceHost host, int index) {
        super(host);
        this.index = index;
    }

    public boolean isNetworkAvailable() {
        checkInitialized();
        // If the connectivity service is absent, networkInfo stays null and the method returns
        // false.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.runtime.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException from this lookup is swallowed, which also leaves networkInfo
            // null and gives false.
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public void uploadBatch(String appId, UploadRequest uploadRequest, r9 batch, UploadCallback finishedCallback) {
        String urlPath = uploadRequest.url;
        AppRuntime runtime = this.runtime;
        // Both checks run before the URL is parsed and before any work is posted.
        checkThread();
        checkInitialized();
        try {
            // The string is parsed as a URI and then converted to a URL. Any of the three caught
            // exceptions leads to the warning below instead of an upload.
            URL url = new URI(urlPath).toURL();
            this.host.verifyState();
            byte[] binaryData = batch.a();
            TaskExecutor executor = runtime.executor;
            AppRuntime.requireInitialized(executor);
            Map headers = uploadRequest.headers;
            // A null header map is replaced by an empty map, so the task always gets a non-null
            // map.
            executor.post(new BatchUploadTask(this, appId, url, binaryData, headers == null ? Collections.EMPTY_MAP : headers, finishedCallback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            UploadLogger logger = runtime.logger;
            AppRuntime.requireInitialized(logger);
            logger.warning.log(UploadLogger.wrapAppId(appId), urlPath, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }
}
