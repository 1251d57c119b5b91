/*
 * Immutable value holding a reverse-geocoded address: eleven nullable text parts plus latitude and
 * longitude. It can be built with all fields, with a bit mask that blanks chosen fields, or empty.
 * toMap exports it as key/value pairs. equals, hashCode and toString follow value semantics over
 * all thirteen fields, so two instances with the same parts compare equal and can serve as map or
 * set keys.
 */
package ir.dorravo.device;

import java.util.Map;


public final class LocationAddressInfo {
    public final String featureName;
    public final String adminArea;
    public final String subAdminArea;
    public final String locality;
    public final String subLocality;
    public final String thoroughfare;
    public final String subThoroughfare;
    public final String premises;
    public final String postalCode;
    public final String countryCode;
    public final String countryName;
    /**
     * Primitive doubles, so the empty and masked constructors store 0.0 here rather than null.
     */
    public final double latitude;
    public final double longitude;

    public LocationAddressInfo() {
        // 8191 is 2^13 - 1, so all thirteen mask bits are set and every string becomes null and
        // both coordinates 0.0; the arguments passed are already those values.
        this(null, null, null, null, null, null, null, null, null, null, null, 0.0d, 0.0d, 8191);
    }

    /**
     * Stores each argument as given with no checks, so any string may be null or empty.
     */
    public LocationAddressInfo(String featureName2, String adminArea2, String subAdminArea2, String locality2, String subLocality2, String thoroughfare2, String subThoroughfare2, String premises2, String postalCode2, String countryCode2, String countryName2, double lat, double lon) {
        this.featureName = featureName2;
        this.adminArea = adminArea2;
        this.subAdminArea = subAdminArea2;
        this.locality = locality2;
        this.subLocality = subLocality2;
        this.thoroughfare = thoroughfare2;
        this.subThoroughfare = subThoroughfare2;
        this.premises = premises2;
        this.postalCode = postalCode2;
        this.countryCode = countryCode2;
        this.countryName = countryName2;
        this.latitude = lat;
        this.longitude = lon;
    }

    /**
     * Bits 1 to 1024 force the strings, in field order, to null; bit 2048 forces latitude to 0.0 and
     * bit 4096 forces longitude to 0.0; mask 2048 with lon 51.4 keeps longitude at 51.4.
     */
    public LocationAddressInfo(String featureName2, String adminArea2, String subAdminArea2, String locality2, String subLocality2, String thoroughfare2, String subThoroughfare2, String premises2, String postalCode2, String countryCode2, String countryName2, double lat, double lon, int i) {
        this((i & 1) != 0 ? null : featureName2, (i & 2) != 0 ? null : adminArea2, (i & 4) != 0 ? null : subAdminArea2, (i & 8) != 0 ? null : locality2, (i & 16) != 0 ? null : subLocality2, (i & 32) != 0 ? null : thoroughfare2, (i & 64) != 0 ? null : subThoroughfare2, (i & 128) != 0 ? null : premises2, (i & 256) != 0 ? null : postalCode2, (i & 512) != 0 ? null : countryCode2, (i & 1024) != 0 ? null : countryName2, (i & 2048) != 0 ? 0.0d : lat, (i & 4096) != 0 ? 0.0d : lon);
    }

    /**
     * Builds a read-only map with one entry per field, in field order. Coordinates use the keys
     * "lat" and "lon" and are boxed as Double. Null strings become null values rather than missing
     * keys. Example: the empty instance maps "featureName" to null and "lat" to 0.0.
     */
    public final Map<String, Object> toMap() {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("featureName", this.featureName), new kotlin.Pair("adminArea", this.adminArea), new kotlin.Pair("subAdminArea", this.subAdminArea), new kotlin.Pair("locality", this.locality), new kotlin.Pair("subLocality", this.subLocality), new kotlin.Pair("thoroughfare", this.thoroughfare), new kotlin.Pair("subThoroughfare", this.subThoroughfare), new kotlin.Pair("premises", this.premises), new kotlin.Pair("postalCode", this.postalCode), new kotlin.Pair("countryCode", this.countryCode), new kotlin.Pair("countryName", this.countryName), new kotlin.Pair("lat", Double.valueOf(this.latitude)), new kotlin.Pair("lon", Double.valueOf(this.longitude)));
    }

    /**
     * Compares the eleven strings with null-safe equality, where two nulls match, and returns
     * false at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Anything that is not a LocationAddressInfo, including null, is unequal; the class is
        // final, so no subclass can make this check asymmetric.
        if (!(other instanceof LocationAddressInfo)) {
            return false;
        }
        LocationAddressInfo locationAddressInfo = (LocationAddressInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.featureName, locationAddressInfo.featureName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adminArea, locationAddressInfo.adminArea)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subAdminArea, locationAddressInfo.subAdminArea)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.locality, locationAddressInfo.locality)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subLocality, locationAddressInfo.subLocality)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.thoroughfare, locationAddressInfo.thoroughfare)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subThoroughfare, locationAddressInfo.subThoroughfare)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.premises, locationAddressInfo.premises)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.postalCode, locationAddressInfo.postalCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryCode, locationAddressInfo.countryCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryName, locationAddressInfo.countryName)) {
            return false;
        }
        // Double.compare, not ==, decides the coordinates: NaN matches NaN and 0.0 does not match
        // -0.0. These are the same rules Double.hashCode follows, which keeps equals and hashCode
        // consistent.
        if (Double.compare(this.latitude, locationAddressInfo.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, locationAddressInfo.longitude) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier fold over the fields in declaration order, with a null string
     * contributing 0; int overflow simply wraps. Example: for the empty instance every step gives
     * 0, and Double.hashCode(0.0) is 0, so its hash is 0.
     */
    public int hashCode() {
        String str = this.featureName;
        // Reused as the hash of countryName, which stays 0 when that field is null.
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.adminArea;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.subAdminArea;
        int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.locality;
        int result4 = (result3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.subLocality;
        int result5 = (result4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.thoroughfare;
        int result6 = (result5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.subThoroughfare;
        int result7 = (result6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.premises;
        int result8 = (result7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.postalCode;
        int result9 = (result8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.countryCode;
        int result10 = (result9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.countryName;
        if (str11 != null) {
            i = str11.hashCode();
        }
        // countryName's hash is added first, then each coordinate hash is added after one more
        // multiply by 31, latitude before longitude.
        return ((((result10 + i) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude);
    }

    /**
     * Lists every field by name; null strings print as "null" and coordinates use Java's default
     * double text, e.g. latitude=0.0.
     */
    public String toString() {
        return "LocationAddressInfo(featureName=" + this.featureName + ", adminArea=" + this.adminArea + ", subAdminArea=" + this.subAdminArea + ", locality=" + this.locality + ", subLocality=" + this.subLocality + ", thoroughfare=" + this.thoroughfare + ", subThoroughfare=" + this.subThoroughfare + ", premises=" + this.premises + ", postalCode=" + this.postalCode + ", countryCode=" + this.countryCode + ", countryName=" + this.countryName + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
