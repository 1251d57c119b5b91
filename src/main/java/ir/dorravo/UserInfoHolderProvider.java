package ir.dorravo;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.internal.utils.common.di.Provider;

/**
 * Builds the single UserInfoHolder on the first get from the referrer component's storage.
 */
public final class UserInfoHolderProvider implements Provider<UserInfoHolder> {
    public static final UserInfoHolderProvider INSTANCE = new UserInfoHolderProvider();

    public static UserInfoHolder cached;

    @Override
    public UserInfoHolder get() {
        if (cached == null) {
            cached = new UserInfoHolder(MetrixComponentHolder.referrerComponent.metrixStorage());
        }
        return cached;
    }
}
