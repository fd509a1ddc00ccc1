package app.device.api.endpoint;

/**
 * Download addresses. The SDK (firmware) address is not in the sources; it is read from the system
 * property "endpoint.sdk.url" and is null when that is unset, so MainActivity.DownloadTask then
 * fails with a caught MalformedURLException and downloads nothing.
 */
public enum Endpoint {
    SDK(System.getProperty("endpoint.sdk.url"));

    public final String url;

    Endpoint(String url) {
        this.url = url;
    }
}
