/*
 * Reads referrer data from the connector currently held by a CafebazaarConnection and turns it
 * into a ReferrerData tagged with the CAFEBAZAAR source. It returns null when no connector is set,
 * when the connector yields no bundle, or when the bundle lacks an install_referrer string.
 */
package ir.dorravo.referrer.cafebazaar.connection;

import android.os.BaseBundle;

import ir.dorravo.internal.utils.common.Time;
import ir.dorravo.referrer.DeviceStoreSourceType;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.referrer.connection.connector.Connector;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReferrerDataReader extends Lambda<ReferrerData> implements Function0<ReferrerData> {
    final CafebazaarConnection connection;

    public ReferrerDataReader(CafebazaarConnection cafebazaarConnection) {
        super(0);
        this.connection = cafebazaarConnection;
    }

    @Override
    public ReferrerData invoke() {
        CafebazaarConnection cafebazaarConnection = this.connection;
        Connector connector = CafebazaarConnection.getConnector(cafebazaarConnection);
        BaseBundle referrerBundle = connector != null ? connector.getReferrerBundle() : null;
        ReferrerData referrerData = null;
        if (referrerBundle != null) {
            // The referrer string alone decides success. The two timestamps below are read with
            // getLong, which gives 0 for a missing key, so a bundle holding only install_referrer
            // still produces data with zero times.
            String referrerPayload = referrerBundle.getString("install_referrer");
            if (referrerPayload != null) {
                referrerData = new ReferrerData(
                        true,
                        DeviceStoreSourceType.CAFEBAZAAR.name(),
                        new Time(referrerBundle.getLong("install_begin_timestamp_milliseconds"), TimeUnit.MILLISECONDS),
                        new Time(referrerBundle.getLong("referrer_click_timestamp_milliseconds"), TimeUnit.MILLISECONDS),
                        referrerPayload);
            }
        }
        return referrerData;
    }
}
