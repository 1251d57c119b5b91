/*
 * Callback that starts the poster's sender, but only if the current server config reports the SDK
 * as enabled.
 */
package ir.dorravo.parcel;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SdkStartAction extends Lambda implements Function0 {
    public final ParcelPoster parcelManager;

    public SdkStartAction(ParcelPoster parcelManager) {
        super(0);
        this.parcelManager = parcelManager;
    }

    @Override
    public Object invoke() {
        // A disabled config makes the call a no-op; the result is Unit either way.
        if (this.parcelManager.serverConfig.getConfig().getSdkEnabled()) {
            this.parcelManager.scheduleSender();
        }
        return Unit.INSTANCE;
    }
}
