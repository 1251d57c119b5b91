/*
 * Stand-in for the store app (a host program that cannot run here): its binder referrer service,
 * speaking ReferrerProviderService's interface token and transaction codes (1 getReferrer, 2
 * setInstallBeginTime), and its answerer for the broadcast exchange. A run or test gives it the
 * referrer, binds it in place of the store's service and registers the answerer.
 */
package storeapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import java.util.concurrent.CopyOnWriteArrayList

class StoreReferrerService(
    private val installReferrer: String,
    private val installBeginMillis: Long,
    private val clickMillis: Long
) : Binder() {
    /** The install begin times that apps sent back, with their package names. */
    val installBeginTimes = CopyOnWriteArrayList<Pair<String, Long>>()

    fun referrerBundle(): Bundle = Bundle().apply {
        putString("install_referrer", installReferrer)
        putLong("install_begin_timestamp_milliseconds", installBeginMillis)
        putLong("referrer_click_timestamp_milliseconds", clickMillis)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val packageName = data.readString().orEmpty()
        if (code == 2) installBeginTimes.add(packageName to data.readLong())
        reply?.writeNoException()
        if (code == 1) {
            reply?.writeInt(1)
            referrerBundle().writeToParcel(reply!!, 0)
        }
        return true
    }

    /** Answers the broadcast exchange as the store app does. */
    fun broadcastAnswerer() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val packageName = intent.getStringExtra("package_name").orEmpty()
            when (intent.action) {
                "com.farsitel.bazaar.referrer.GET_REFERRER" -> context.sendBroadcast(
                    Intent("com.farsitel.bazaar.referrer.REFERRER").setPackage(packageName)
                        .putExtras(referrerBundle()).putExtra("package_name", packageName)
                )
                "com.farsitel.bazaar.referrer.SET_INSTALL_BEGIN_TIME" ->
                    installBeginTimes.add(packageName to intent.getLongExtra("install_begin_time", 0))
            }
        }
    }

    companion object {
        const val DESCRIPTOR = "com.farsitel.bazaar.referrerprovider.ReferrerProviderService"
    }
}
