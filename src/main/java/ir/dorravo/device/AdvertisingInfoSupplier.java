/*
 * Adapts an AdvertisingInfoProvider into a Kotlin zero-argument function, so a lazy holder can
 * fetch the advertising info on first use.
 */
package ir.dorravo.device;

import ir.dorravo.internal.utils.common.AdvertisingInfoProvider;

public final class AdvertisingInfoSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdvertisingInfoProvider advertisingInfoProvider;

    public AdvertisingInfoSupplier(AdvertisingInfoProvider advertisingInfoProvider) {
        // Arity 0 marks this as a no-argument lambda.
        super(0);
        this.advertisingInfoProvider = advertisingInfoProvider;
    }

    @Override
    public Object invoke() {
        return advertisingInfoProvider.getAdvertisingInfo();
    }
}
