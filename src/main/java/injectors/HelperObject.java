package injectors;

/**
 * The helper that the root component provides.
 */
public final class HelperObject {
}
