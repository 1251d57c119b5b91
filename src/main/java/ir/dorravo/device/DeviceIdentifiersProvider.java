/*
 * Lazily builds one DeviceIdentifiers and caches it in a static field. It is wired from the
 * referrer component's context, the shared OpenDeviceIdentifierService and
 * OpenDeviceIdentifierClient singletons, and the internal component's advertising info provider.
 * The service must exist before the client, and the client before the DeviceIdentifiers, so the
 * steps run in that order. Each step stores its result in its own provider's static instance
 * field. After construction the OAID is read from the client and written into the new object;
 * later calls return the cached object without reading it again.
 */
package ir.dorravo.device;

import android.content.Context;

import ir.dorravo.di.MetrixComponentHolder;
import ir.dorravo.device.oaid.OpenDeviceIdentifierClient;
import ir.dorravo.device.oaid.OpenDeviceIdentifierClientProvider;
import ir.dorravo.device.oaid.OpenDeviceIdentifierService;
import ir.dorravo.device.oaid.OpenDeviceIdentifierServiceProvider;
import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.internal.utils.common.di.Provider;
import ir.dorravo.referrer.di.ReferrerComponent;

public final class DeviceIdentifiersProvider implements Provider<DeviceIdentifiers> {
    public static final DeviceIdentifiersProvider INSTANCE = new DeviceIdentifiersProvider();
    public static DeviceIdentifiers instance;

    @Override public DeviceIdentifiers get() {
        // A missing referrer component throws UninitializedPropertyAccessException before the
        // cached field is set, so a failed call leaves instance null and the next call starts
        // over.
        if (instance == null) {
            ReferrerComponent referrerComponent = MetrixComponentHolder.referrerComponent;
            if (referrerComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                throw null;
            }
            Context context = referrerComponent.context();
            if (OpenDeviceIdentifierClientProvider.instance == null) {
                // The service is built only when none is stored yet; an already stored one is
                // reused.
                if (OpenDeviceIdentifierServiceProvider.instance == null) {
                    ReferrerComponent serviceComponent = MetrixComponentHolder.referrerComponent;
                    if (serviceComponent == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                        throw null;
                    }
                    OpenDeviceIdentifierServiceProvider.instance =
                            new OpenDeviceIdentifierService(serviceComponent.context());
                }
                OpenDeviceIdentifierService service = OpenDeviceIdentifierServiceProvider.instance;
                if (service == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ReferrerComponent clientComponent = MetrixComponentHolder.referrerComponent;
                if (clientComponent == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referrerComponent");
                    throw null;
                }
                OpenDeviceIdentifierClientProvider.instance =
                        new OpenDeviceIdentifierClient(service, clientComponent.context());
            }
            OpenDeviceIdentifierClient client = OpenDeviceIdentifierClientProvider.instance;
            if (client == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // If this component is missing, the service and client singletons created above stay
            // stored, and a retry reuses them instead of building new ones.
            MetrixInternalComponent metrixInternalComponent = MetrixComponentHolder.metrixInternalComponent;
            if (metrixInternalComponent == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("metrixInternalComponent");
                throw null;
            }
            instance =
                    new DeviceIdentifiers(
                            context,
                            client,
                            metrixInternalComponent.advertisingInfoProvider());
            // Replaces the all-null placeholder OaidInfo that the constructor set, so the cached
            // object carries the client's OAID.
            instance.oaidInfo = client.getOaidInfo();
        }
        if (instance != null) {
            return instance;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
