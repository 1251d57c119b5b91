/*
 * Map stamp whose values are the user attributes map from the AttributesHolder of the
 * MetrixComponent. The map is returned as the held object itself.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

public final class UserGlobalAttributesStamp extends MapStamp {
    public static MetrixComponent metrixComponent;
    public static final UserGlobalAttributesStamp INSTANCE = new UserGlobalAttributesStamp();
    public static final StampType type = StampType.USER_GLOBAL_ATTRIBUTES_STAMP;

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public Map<String, Object> getValues() {
        try {
            // A missing component throws MetrixException, which the catch below rethrows
            // unchanged.
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrixComponent = component;
            // The double cast only changes the static type; the entries keep whatever key and
            // value types the holder stores.
            return (Map<String, Object>) (Map) component.attributesHolder().userAttributes;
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
