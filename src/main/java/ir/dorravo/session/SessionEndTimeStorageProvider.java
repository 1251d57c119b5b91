/*
 * Lazily builds the single SessionEndTimeStorage on the MetrixStorage from the referrer component
 * in MetrixComponentHolder, and caches it in a static field.
 */
package ir.dorravo.session;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class SessionEndTimeStorageProvider implements Provider<SessionEndTimeStorage> {
    public static SessionEndTimeStorage value;
    public static final SessionEndTimeStorageProvider INSTANCE = new SessionEndTimeStorageProvider();

    @Override
    public SessionEndTimeStorage get() {
        if (value == null) {
            // Reading the static field makes sure the storage class is initialized first.
            Object delegatedProperties = SessionEndTimeStorage.$$delegatedProperties;
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            // The referrer component must be set before the first call. Otherwise
            // UninitializedPropertyAccessException names it and value stays null, so the next call
            // tries again.
            if (referrerComponent != null) {
                value = new SessionEndTimeStorage(referrerComponent.metrixStorage());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
        }
        SessionEndTimeStorage storage = value;
        if (storage == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return storage;
    }
}
