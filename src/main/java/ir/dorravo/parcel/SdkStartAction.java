package ir.dorravo.parcel;

import aa.Lambda;
import n9.Unit;
import z9.Function0;

/**
 * Scheduling happens only when the current server config has the SDK enabled. Otherwise this does
 * nothing and nothing here retries it.
 */
public final class SdkStartAction extends Lambda implements Function0 {
    public final ParcelManager parcelManager;

    public SdkStartAction(ParcelManager parcelManager) {
        super(0);
        this.parcelManager = parcelManager;
    }

    @Override
    public Object invoke() {
        if (this.parcelManager.serverConfig.getConfig().getSdkEnabled()) {
            this.parcelManager.scheduleSender();
        }
        return Unit.INSTANCE;
    }
}
