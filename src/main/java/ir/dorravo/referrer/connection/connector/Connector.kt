package ir.dorravo.referrer.connection.connector

import android.os.Bundle
import ir.dorravo.internal.utils.common.Time

/**
 * One way of talking to the store app: it reads the referrer bundle and sends the install begin
 * time back.
 */
interface Connector {
    fun getReferrerBundle(): Bundle?

    fun setInstallBeginTime(time: Time)
}
