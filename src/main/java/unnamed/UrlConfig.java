/*
 * Returns ApiService.baseUrl, which TaskModel and the test pass to ApiClient.
 */
package unnamed;

public final class UrlConfig {
    private UrlConfig() {
    }

    public static String getBaseUrl() {
        return ApiService.baseUrl;
    }
}
