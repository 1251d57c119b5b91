package api;

/**
 * The app backend's Retrofit service.
 */
public interface ApiService {
}
