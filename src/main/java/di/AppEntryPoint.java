package di;

/**
 * The application component as the app reaches it at start.
 */
public interface AppEntryPoint {
}
