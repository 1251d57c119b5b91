/*
 * A lazy map stamp that describes the current network connection. getValues looks up the
 * component, reads its connection info, and always records connectionType. It then adds further
 * keys that depend on whether the info is a mobile or a Wi-Fi subclass, and rethrows any failure
 * unchanged.
 */
package ir.dorravo.stamp;


import ir.dorravo.device.ConnectionInfo;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ConnectionInfoStamp extends LazyMapStamp {
    /**
     * Overwritten with the looked-up component on each successful getValues call.
     */
    public static MetrixComponent metrix;
    public static final StampType type = StampType.CONNECTION_INFO_STAMP;
    public static final ConnectionInfoStamp INSTANCE = new ConnectionInfoStamp();

    @Override
    public StampType getType() {
      return type;
    }

    @Override
    public Map<String, Object> getValues() {
        try {
            LinkedHashMap<String, Object> values;

            MetrixComponent metrixRef = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);

            if (metrixRef == null) {
                // A missing component raises a MetrixException, which leaves through the catch
                // below as is.
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = metrixRef;

            ConnectionInfo connectionInfo = metrixRef.connection().connectionInfo();
            // connectionType is always present, whatever the subclass.
            Pair[] pairs = new Pair[]{new Pair("connectionType", connectionInfo.connectionType)};
            // mapCapacity(1) sizes the map for the single base entry; it grows when one of the
            // branches below adds more.
            values = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(1));
            MapsKt.putAll(values, pairs);

            // Mobile info adds seven keys, with dataAvailability fixed to true; Wi-Fi adds only
            // the router BSSID; any other subclass keeps the single entry.
            if (connectionInfo instanceof ConnectionInfo.MobileConnectionInfo) {
                ConnectionInfo.MobileConnectionInfo mobileConnectionInfo = (ConnectionInfo.MobileConnectionInfo) connectionInfo;
                values.put("networkType", mobileConnectionInfo.networkType);
                values.put("dataAvailability", Boolean.valueOf(true));
                values.put("networkGeneration", mobileConnectionInfo.networkGeneration);
                values.put("mnc", mobileConnectionInfo.mnc);
                values.put("mcc", mobileConnectionInfo.mcc);
                values.put("gsmCid", mobileConnectionInfo.gsmCid);
                values.put("gsmLac", mobileConnectionInfo.gsmLac);

            } else if (connectionInfo instanceof ConnectionInfo.WifiConnectionInfo) {
                values.put("wifiRouterBSSId", ((ConnectionInfo.WifiConnectionInfo) connectionInfo).bssid);
            }

            // A LinkedHashMap keeps insertion order, so connectionType comes first in the output.
            return values;
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged; sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
