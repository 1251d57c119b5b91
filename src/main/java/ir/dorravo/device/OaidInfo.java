/*
 * Immutable value pairing an open device identifier string with a limited-tracking flag, both
 * nullable. Equality, hashing and toString use both fields, and isOaidBlank treats null and
 * whitespace-only identifiers alike.
 */
package ir.dorravo.device;

public final class OaidInfo {
    public final String oaid;
    public final Boolean isLimitedOaidTracking;

    public OaidInfo() {
        // Produces an instance with both fields null.
        this(null, null, 3);
    }

    /**
     * Stores both arguments without checks; either may be null.
     */
    public OaidInfo(String oaid, Boolean isLimitedOaidTracking){
        this.oaid = oaid;
        this.isLimitedOaidTracking = isLimitedOaidTracking;
    }

    public OaidInfo(String oaid, Boolean isLimitedOaidTracking, int mask) {
        this(null, null);
    }

    /**
     * A null oaid counts as blank with no further check; other values are checked with StringsKt.isBlank.
     */
    public final boolean isOaidBlank() {
        String str = this.oaid;
        return str == null || kotlin.text.StringsKt.isBlank(str);
    }

    /**
     * Null-safe comparison of both fields, so two all-null instances are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OaidInfo)) {
            return false;
        }
        OaidInfo oaidInfo = (OaidInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oaid, oaidInfo.oaid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.isLimitedOaidTracking, oaidInfo.isLimitedOaidTracking)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the two hashes with 31, using 0 for null; the all-null instance hashes to 0.
     */
    public int hashCode() {
        String str = this.oaid;
        int result = 0;
        int result2 = (str != null ? str.hashCode() : 0) * 31;
        Boolean bool = this.isLimitedOaidTracking;
        if (bool != null) {
            result = bool.hashCode();
        }
        return result2 + result;
    }

    public String toString() {
        return "OaidInfo(oaid=" + this.oaid + ", isLimitedOaidTracking=" + this.isLimitedOaidTracking + ")";
    }
}
