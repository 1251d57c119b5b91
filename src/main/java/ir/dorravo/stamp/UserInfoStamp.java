/*
 * Map stamp with a single userId entry, taken from the user id provider of the MetrixComponent
 * located through MetrixInternals.
 */
package ir.dorravo.stamp;


import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

public final class UserInfoStamp extends MapStamp {
    public static MetrixComponent metrixComponent;
    public static final UserInfoStamp INSTANCE = new UserInfoStamp();
    public static final StampType type = StampType.USER_INFO_STAMP;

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
            String userId = component.userIdProvider().getUserId();
            // An empty id is sent as null: "" gives {userId=null} and "u1" gives {userId=u1}, so
            // the key is present either way.
            String value = userId.length() <= 0 ? null : userId;
            return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("userId", value));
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
