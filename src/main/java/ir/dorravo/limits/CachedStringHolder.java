/*
 * Keeps one mutable static string field, cachedValue, beside a singleton INSTANCE.
 */
package ir.dorravo.limits;

public final class CachedStringHolder {
    public static final CachedStringHolder INSTANCE = new CachedStringHolder();

    public static String cachedValue;
}
