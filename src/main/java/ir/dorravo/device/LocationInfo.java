/*
 * Immutable result of a location lookup: boxed coordinates and an optional address, each nullable,
 * with value-based equals, hashCode and toString.
 */
package ir.dorravo.device;

public final class LocationInfo {
    public final Double latitude;
    public final Double longitude;
    public final LocationAddressInfo addressInfo;

    public LocationInfo(Double latitude2, Double longitude2, LocationAddressInfo addressInfo2) {
        this.latitude = latitude2;
        this.longitude = longitude2;
        this.addressInfo = addressInfo2;
    }

    /**
     * Fields are compared with null-safe equality, so boxed doubles use Double.equals, where NaN
     * matches NaN. Addresses defer to LocationAddressInfo.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationInfo)) {
            return false;
        }
        LocationInfo locationInfo = (LocationInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latitude, locationInfo.latitude)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.longitude, locationInfo.longitude)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addressInfo, locationInfo.addressInfo)) {
            return false;
        }
        return true;
    }

    /**
     * 31-multiplier fold with 0 for each null field; an instance with all three fields null hashes
     * to 0.
     */
    public int hashCode() {
        Double d = this.latitude;
        int result = 0;
        int result2 = (d != null ? d.hashCode() : 0) * 31;
        Double d2 = this.longitude;
        int result3 = (result2 + (d2 != null ? d2.hashCode() : 0)) * 31;
        LocationAddressInfo locationAddressInfo = this.addressInfo;
        if (locationAddressInfo != null) {
            result = locationAddressInfo.hashCode();
        }
        return result3 + result;
    }

    /**
     * Null fields print as "null", and the address prints through LocationAddressInfo.toString.
     */
    public String toString() {
        return "LocationInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ", addressInfo=" + this.addressInfo + ")";
    }
}
