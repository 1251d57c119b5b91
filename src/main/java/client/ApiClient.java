package client;

import config.ApiConfig;

/**
 * Calls the app backend through the API service its config holds.
 */
public final class ApiClient {
    public final ApiConfig config;

    public ApiClient(ApiConfig config) {
        this.config = config;
    }
}
