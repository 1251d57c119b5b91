package ir.dorravo.device;

import android.content.Context;

import ir.dorravo.device.oaid.OpenDeviceIdentifierClient;
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider;

public final class DeviceIdentifiers {
    public final Context context;
    public final OpenDeviceIdentifierClient openDeviceIdentifierClient;
    public final n9.f_2 advertisingInfo;

    public OaidInfo oaidInfo;

    /**
     * The context and OAID client are kept as given; advertising info is reached only through the
     * advertisingInfo holder.
     */
    public DeviceIdentifiers(Context context, OpenDeviceIdentifierClient openDeviceIdentifierClient, final AdvertisingInfoProvider advertisingInfoProvider) {
        f8.a_2.y(context, "context");
        f8.a_2.y(openDeviceIdentifierClient, "openDeviceIdentifierClient");
        f8.a_2.y(advertisingInfoProvider, "advertisingInfoProvider");

        this.context = context;
        this.openDeviceIdentifierClient = openDeviceIdentifierClient;
        // Starts with both oaid and the tracking flag null; the field is not final, so it can be
        // replaced after construction.
        this.oaidInfo = new OaidInfo(null, null, 3);
        this.advertisingInfo = f8.a_2.f0(new AdvertisingInfoSupplier(advertisingInfoProvider));
    }
}
