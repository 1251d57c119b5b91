/*
 * Holds the device-identifier sources for one context: an open-device-identifier client, a lazily
 * fetched advertising info value, and an OAID record. The OAID record starts with both fields
 * null. Its field is not final, so a caller can replace it after construction.
 */
package ir.dorravo.device;

import android.content.Context;

import ir.dorravo.device.oaid.OpenDeviceIdentifierClient;
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider;

public final class DeviceIdentifiers {
    public final Context context;
    public final OpenDeviceIdentifierClient openDeviceIdentifierClient;
    public final kotlin.Lazy advertisingInfo;

    public OaidInfo oaidInfo;

    public DeviceIdentifiers(Context context, OpenDeviceIdentifierClient openDeviceIdentifierClient, final AdvertisingInfoProvider advertisingInfoProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openDeviceIdentifierClient, "openDeviceIdentifierClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertisingInfoProvider, "advertisingInfoProvider");

        this.context = context;
        this.openDeviceIdentifierClient = openDeviceIdentifierClient;
        this.oaidInfo = new OaidInfo(null, null, 3);
        // The provider is not called here; Kotlin's lazy calls getAdvertisingInfo on the first
        // getValue and caches that result for later reads.
        this.advertisingInfo = kotlin.LazyKt.lazy(new AdvertisingInfoSupplier(advertisingInfoProvider));
    }
}
