/*
 * Defines the binder interface for asking the Cafebazaar referrer provider service for referrer
 * data and reporting an install begin time, plus a client-side Proxy that turns each call into a
 * Parcel transaction on a remote IBinder. Each Proxy method writes the interface token and its
 * arguments into a pooled request Parcel. It then transacts with a fixed code (1 for getReferrer,
 * 2 for setInstallBeginTime), reads back any exception the service reported, and recycles both
 * parcels in finally. Failures, checked or not, reach the caller unchanged through sneakyThrow.
 */
package ir.dorravo.referrer.cafebazaar.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ReferrerProviderService extends IInterface {
    /**
     * Returns the Bundle the service sends back for packageName, or null when the reply marks it
     * as absent.
     */
    Bundle getReferrer(String packageName);
    void setInstallBeginTime(String packageName, long time);

    abstract class Stub extends Binder implements ReferrerProviderService {
        public static final int TRANSACTION_NONE;

        static {
            TRANSACTION_NONE = 0;
        }

        public static class Proxy implements ReferrerProviderService {
            /**
             * Binder of the remote service; every call on this proxy becomes a transact on it.
             */
            private final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getReferrer(String packageName) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token must match the descriptor the service side checks, so both
                        // methods write the same string before any argument.
                        data.writeInterfaceToken("com.farsitel.bazaar.referrerprovider.ReferrerProviderService");
                        data.writeString(packageName);

                        if (!remote.transact(1, data, reply, 0) && TRANSACTION_NONE == 0) {
                            // Do nothing ¯\_(ツ)_/¯
                        }

                        // Rethrows an exception the service wrote into the reply before any result
                        // is read.
                        reply.readException();
                        // The reply carries an int flag first: nonzero means a Bundle follows and
                        // is unparcelled, while zero yields null.
                        return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                    } finally {
                        // Recycling in finally returns both parcels to the pool even when transact
                        // or reading the reply throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void setInstallBeginTime(String packageName, long time) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.farsitel.bazaar.referrerprovider.ReferrerProviderService");
                        data.writeString(packageName);
                        // Arguments go in the order packageName then time, and the service must
                        // read them in that same order.
                        data.writeLong(time);

                        if (!remote.transact(2, data, reply, 0) && TRANSACTION_NONE == 0) {
                            // Do nothing ¯\_(ツ)_/¯
                        }

                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows any throwable, checked ones included, without wrapping it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
