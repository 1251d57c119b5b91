package repository;

import client.ApiClient;

/**
 * The app's data from the backend, through the API client.
 */
public final class RetrofitRepository {
    public final ApiClient apiClient;

    public RetrofitRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
