/*
 * Finds the newest last-known location held by any enabled location provider and turns it into a
 * LocationInfo. It adds a street address from reverse geocoding when one is found. Nothing is
 * requested from the providers; only fixes they already hold are read, so the result can be null
 * even with permission granted. The LocationManager is looked up lazily and cached for later
 * calls.
 */
package ir.dorravo.device;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

import java.util.List;
import java.util.Locale;

public final class LocationFetcher {
    public final Context context;
    public final kotlin.Lazy locationManager;

    public LocationFetcher(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        final class LocationManagerInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public LocationManagerInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (LocationManager) LocationFetcher.this.context.getSystemService("location");
            }
        }
        // The system service is resolved on the first getValue, not in the constructor; later
        // reads reuse the same manager.
        this.locationManager =
                kotlin.LazyKt.lazy(new LocationManagerInitializer());
    }

    /**
     * Returns null when neither location permission is granted or no enabled provider holds a fix.
     * Otherwise the coordinates always come from the chosen fix, and addressInfo is null when
     * geocoding fails or finds nothing.
     */
    public final LocationInfo fetchLocation() {
        Location bestLocation = null;
        // 0 is PackageManager.PERMISSION_GRANTED; either the coarse or the fine permission is
        // enough.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
                || context.checkCallingOrSelfPermission(
                "android.permission.ACCESS_FINE_LOCATION") == 0) {
            LocationManager systemService = (LocationManager) locationManager.getValue();
            // Passing true lists only enabled providers; a null manager yields no providers, so
            // the method ends up returning null.
            List<String> providers = systemService == null ? null : systemService.getProviders(true);
            if (providers != null) {
                for (String provider : providers) {
                    LocationManager systemService2 = (LocationManager) locationManager.getValue();
                    Location freshLoc = systemService2 == null ? null : systemService2.getLastKnownLocation(provider);
                    if (freshLoc == null) {
                        continue;
                    }
                    MetrixLogger logger = Mlog.INSTANCE;
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    pairs[0] = new kotlin.Pair("Provider", provider);
                    pairs[1] = new kotlin.Pair("location", freshLoc.getLatitude() + ", " + freshLoc.getLongitude());
                    logger.debug("Location", "retrieved last known location", pairs);
                    // Keeps the newest fix by timestamp, and on equal times the earlier-listed
                    // provider wins. Example: fixes with times 1000 then 2000 end with the 2000
                    // fix.
                    if (bestLocation == null || freshLoc.getTime() > bestLocation.getTime()) {
                        bestLocation = freshLoc;
                    }
                }
            }
        }
        if (bestLocation == null) {
            return null;
        }
        // Reverse geocoding runs in the default locale and asks for at most one address.
        Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
        List addresses = kotlin.collections.CollectionsKt.emptyList();
        try {
            List<Address> fromLocation = geocoder.getFromLocation(bestLocation.getLatitude(), bestLocation.getLongitude(), 1);
            // a null result is handled like a failed lookup
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromLocation, "gcd.getFromLocation(\n   \u2026tude, 1\n                )");
            addresses = fromLocation;
        } catch (Exception e) {
            MetrixLogger logger = Mlog.INSTANCE;
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            pairs[0] = new kotlin.Pair("message", e.getLocalizedMessage());
            logger.error("Location", "Error trying to get location addresses", pairs);
        }
        Double latitude = bestLocation.getLatitude();
        Double longitude = bestLocation.getLongitude();
        LocationAddressInfo addressInfo = null;
        if (!addresses.isEmpty()) {
            Address address = (Address) addresses.get(0);
            // The geocoder's own latitude and longitude for the address go into addressInfo, while
            // LocationInfo keeps the device fix's coordinates.
            addressInfo = new LocationAddressInfo(address.getFeatureName(), address.getAdminArea(), address.getSubAdminArea(), address.getLocality(), address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare(), address.getPremises(), address.getPostalCode(), address.getCountryCode(), address.getCountryName(), address.getLatitude(), address.getLongitude());
        }
        return new LocationInfo(latitude, longitude, (LocationAddressInfo) addressInfo);
    }
}
