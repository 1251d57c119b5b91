/*
 * Stand-in for the device vendor's OAID service, a device service that this machine has not: no
 * device here offers one, so connecting gives null unless a test gives the device its service.
 */
package com.uodis.opendevice;

import android.content.Context;

public final class OaidService {
    /** This device's service, if it has one. */
    public static OaidService device;

    public final String oaid;
    public final Boolean isOaidTrackLimited;

    public OaidService(String oaid, Boolean isOaidTrackLimited) {
        this.oaid = oaid;
        this.isOaidTrackLimited = isOaidTrackLimited;
    }

    public static OaidService connect(Context context) {
        return device;
    }
}
