/*
 * Map stamp that reports the tracker token and store from the AttributesHolder of the
 * MetrixComponent found through MetrixInternals. Empty strings become null. A missing component
 * raises MetrixException, which is rethrown unchanged.
 */
package ir.dorravo.stamp;

import ir.dorravo.AttributesHolder;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;


public final class SystemAttributesStamp extends MapStamp {
    public static MetrixComponent metrixComponent;
    public static final SystemAttributesStamp INSTANCE = new SystemAttributesStamp();
    public static final StampType type = StampType.SYSTEM_ATTRIBUTES_STAMP;

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public Map<String, Object> getValues() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            // Stored on every call, replacing whatever component an earlier call saved.
            metrixComponent = component;
            AttributesHolder attributes = component.attributesHolder();
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            // Example: a trackerToken of "" maps to null, while "abc" is kept as it is; store
            // follows the same rule on the next line.
            String trackerToken = attributes.trackerToken.length() > 0 ? attributes.trackerToken : null;
            pairs[0] = new kotlin.Pair("trackerToken", trackerToken);
            String store = attributes.store.length() > 0 ? attributes.store : null;
            pairs[1] = new kotlin.Pair("store", store);
            // Both keys are always present, trackerToken first and then store, even when their
            // values are null.
            return kotlin.collections.MapsKt.mapOf(pairs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
