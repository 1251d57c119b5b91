/*
 * Stand-in for the device vendor's OAID service, a device service that this machine has not: no
 * device here offers one, so connecting gives null.
 */
package com.uodis.opendevice;

import android.content.Context;

public final class OaidService {
    public final String oaid;
    public final Boolean isOaidTrackLimited;

    private OaidService(String oaid, Boolean isOaidTrackLimited) {
        this.oaid = oaid;
        this.isOaidTrackLimited = isOaidTrackLimited;
    }

    public static OaidService connect(Context context) {
        return null;
    }
}
