/*
 * Receives the single outcome of a CafebazaarConnection referrer request: either the referrer data
 * or a failure.
 */
package ir.dorravo.referrer.cafebazaar.connection;

import ir.dorravo.referrer.ReferrerData;

public interface ReferrerListener {
    void onSuccess(ReferrerData referrerData);

    void onFailure();
}
