package ir.dorravo.device

import android.content.Context
import android.content.pm.PackageManager
import ir.dorravo.internal.MetrixInitializer

/**
 * The app's id for the analytics server and its current connection, which events and stamps carry.
 */
class AppStateStorage(private val context: Context) {
    class AppState(val appId: String, val connectionType: String)

    /** The app id setting, read once; the connection is read on each call. */
    private val appId by lazy {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(MetrixInitializer.APP_ID).orEmpty()
    }

    fun connectionInfo(): ConnectionInfo = ConnectionInfo.read(context)

    fun getNetworkInfo(): AppState = AppState(appId, ConnectionInfo.read(context).connectionType)
}
