package ir.dorravo.device

import android.content.Context
import android.content.pm.PackageManager
import ir.dorravo.internal.MetrixInitializer

/**
 * The app's id for the analytics server and its current connection, which events and stamps carry.
 */
class AppStateStorage(private val context: Context) {
    class AppState(val appId: String, val connectionType: String)

    fun connectionInfo(): ConnectionInfo = ConnectionInfo.read(context)

    fun getNetworkInfo(): AppState {
        val settings = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return AppState(settings?.getString(MetrixInitializer.APP_ID).orEmpty(), ConnectionInfo.read(context).connectionType)
    }
}
