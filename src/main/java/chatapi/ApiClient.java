package chatapi;

/**
 * Holds the ApiService the app registers at start (bridge.BridgeManager sets app.bridge.ChatApiImpl).
 */
public class ApiClient {
    public ApiService service;

    public static class ApiClientHolder {
        private static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }

    public void setService(ApiService service) {
        this.service = service;
    }

    public ApiService getService() {
        return service;
    }
}
