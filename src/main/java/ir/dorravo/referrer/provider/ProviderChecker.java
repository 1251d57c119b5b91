package ir.dorravo.referrer.provider;

import android.content.Context;

public final class ProviderChecker {
    /**
     * Checks whether a content provider with the given authority
     * can be resolved.
     *
     * If any exception is thrown, we return false.
     */
    public static final boolean isContentProviderAvailable(Context context, String authority) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authority, "authority");
        // Any exception during the lookup gives false, so callers cannot tell a failed lookup from
        // an authority that does not resolve.
        try {
            // Flags 0 requests no extra resolution options; only a non-null result counts as
            // available.
            return context
                    .getPackageManager()
                    .resolveContentProvider(
                            authority,
                            0
                    ) != null;
        } catch (Exception e) {
//            It returns a boolean, so there is really nothing to do here :).
            return false;
        }
    }
}
