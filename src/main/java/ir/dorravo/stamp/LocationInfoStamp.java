/*
 * A lazy map stamp that reports the device location under three fixed keys: lat, lon and address.
 * getValues looks up the component and fetches a location, which may be null. When a location with
 * address info exists, the address is written as a nested map. Failures, including a missing
 * component, are rethrown unchanged.
 */
package ir.dorravo.stamp;

import ir.dorravo.device.LocationAddressInfo;
import ir.dorravo.device.LocationInfo;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LocationInfoStamp extends LazyMapStamp {
    /**
     * Overwritten with the looked-up component on each successful getValues call.
     */
    public static MetrixComponent metrix;
    public static final StampType type = StampType.LOCATION_INFO_STAMP;

    public static final LocationInfoStamp INSTANCE = new LocationInfoStamp();

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public Map<String, Object> getValues() {
        try {
            MetrixComponent metrixRef = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);

            if (metrixRef == null) {
                // A missing component raises a MetrixException, which leaves through the catch
                // below as is.
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = metrixRef;

            // fetchLocation may return null; then lat, lon and address are all null, but all three
            // keys are still written.
            LocationInfo locationInfo = metrixRef.location().fetchLocation();
            Pair[] pairs = new Pair[3];
            Map<String, Object> address = null;
            Double latitude = locationInfo == null ? null : locationInfo.latitude;
            pairs[0] = new Pair("lat", latitude);
            Double longitude = locationInfo == null ? null : locationInfo.longitude;
            pairs[1] = new Pair("lon", longitude);
            // address stays null unless both a location and its address info exist; otherwise it
            // becomes the map from toMap.
            if (locationInfo != null) {
                LocationAddressInfo addressInfo = locationInfo.addressInfo;
                if (addressInfo != null) {
                    address = addressInfo.toMap();
                }
            }
            pairs[2] = new Pair("address", address);
            // Kotlin mapOf keeps pair order: lat, lon, address.
            return MapsKt.mapOf(pairs);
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
