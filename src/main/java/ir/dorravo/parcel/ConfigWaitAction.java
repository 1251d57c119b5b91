/*
 * A no-argument callback that, when invoked, asks the poster's global lifecycle to wait for a
 * config update.
 */
package ir.dorravo.parcel;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigWaitAction extends Lambda implements Function0 {
    public final ParcelPoster parcelManager;

    public ConfigWaitAction(ParcelPoster parcelManager) {
        super(0);
        this.parcelManager = parcelManager;
    }

    @Override
    public Object invoke() {
        ParcelPoster parcelManager = this.parcelManager;
        // Hands waitForConfigUpdate a new SdkStartAction bound to the same poster; the Unit return
        // satisfies Function0.
        parcelManager.globalLifecycle.waitForConfigUpdate(new SdkStartAction(parcelManager));
        return Unit.INSTANCE;
    }
}
