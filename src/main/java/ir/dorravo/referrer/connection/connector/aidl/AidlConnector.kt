/*
 * Gets the install referrer from the store app by binding its referrer service. connect binds
 * through ConnectionTracker; it returns false if binding throws, else what the bind call returns.
 * Once a binder arrives, it is wrapped in a proxy and onConnected runs. The getters call the
 * service with this app's package name and do nothing while no service is held.
 */
package ir.dorravo.referrer.connection.connector.aidl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import app.connection.ConnectionTracker
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.referrer.cafebazaar.aidl.ReferrerProviderService
import ir.dorravo.referrer.connection.connector.Connector

/**
 * Talks to the store app's binder referrer service; onConnected runs once the service is bound.
 */
class AidlConnector(private val context: Context, private val onConnected: () -> Unit) : Connector {
    @Volatile
    private var service: ReferrerProviderService? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A null binder leaves service null yet still runs onConnected, so the callback must
            // expect getReferrerBundle to return null.
            service = binder?.let { ReferrerProviderService.Stub.Proxy(it) }
            onConnected()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    /** False when the store app's service can't be bound. */
    fun connect(): Boolean = runCatching {
        ConnectionTracker.getInstance().bind(
            context,
            Intent(SERVICE_ACTION).setPackage(STORE_PACKAGE),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }.getOrDefault(false)

    fun disconnect() {
        ConnectionTracker.getInstance().unbind(context, connection)
        // The service is cleared here as well, because unbinding does not call
        // onServiceDisconnected.
        service = null
    }

    override fun getReferrerBundle(): Bundle? = service?.getReferrer(context.packageName)

    override fun setInstallBeginTime(time: Time) {
        service?.setInstallBeginTime(context.packageName, time.toMillis())
    }

    companion object {
        const val STORE_PACKAGE = "com.farsitel.bazaar"
        const val SERVICE_ACTION = "com.farsitel.bazaar.referrerprovider.ReferrerProviderService.BIND"
    }
}
