package ir.dorravo.device;

import ir.dorravo.internal.utils.common.AdvertisingInfoProvider;

public final class AdvertisingInfoSupplier extends aa.h_2 implements z9.a_2 {
    public final AdvertisingInfoProvider advertisingInfoProvider;

    public AdvertisingInfoSupplier(AdvertisingInfoProvider advertisingInfoProvider) {
        super(0);
        this.advertisingInfoProvider = advertisingInfoProvider;
    }

    @Override
    public Object invoke() {
        // Each call asks the provider again; nothing is cached in this class.
        return advertisingInfoProvider.getAdvertisingInfo();
    }
}
