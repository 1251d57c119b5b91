/*
 * Builds analytics events stamped with a fresh id, the current or given time and the app id from
 * AppStateStorage, then hands each to ParcelPoster.storeEvent. Attribute maps are first checked
 * against limits read from ServerConfig; a map that fails is dropped and only logged, never
 * stored. Custom and session-stop events also carry the current session id and number from
 * SessionState. Session stops are stored with IMMEDIATE priority, and every other event is stored
 * with WHENEVER.
 */
package ir.dorravo.parcel

import android.util.Log
import ir.dorravo.AttributesHolder
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.device.AppStateStorage
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionEndTimeStorage
import ir.dorravo.session.SessionState

internal class EventTracker(
    val postOffice: ParcelPoster,
    val sessionIdProvider: SessionState,
    private val serverConfig: ServerConfig,
    private val userConfiguration: AttributesHolder,
    private val lastSessionHolder: SessionEndTimeStorage,
    val networkInfoHelper: AppStateStorage
) {

    fun sendCustomEvent(slug: String, attributes: Map<String, String>?) {
        // A null attribute map is treated as empty both here and when the event is built. Limits
        // are counted in UTF-8 bytes, not characters: with a length limit of 3, the key "éé" is 4
        // bytes and rejects the whole event.
        if (validateAttributes(attributes.orEmpty())) {
            Mlog.info("Event", "New custom event received", "Slug" to slug, "Attributes" to attributes)
            CustomEvent(
                id = IdGenerator.generateId(),
                label = sessionIdProvider.sessionId,
                sequenceId = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = DispatchMode.WHENEVER,
                name = slug,
                stringAttributes = attributes.orEmpty(),
                numberAttributes = emptyMap(),
                tag = networkInfoHelper.getNetworkInfo().appId
            )
                .let { postOffice.storeEvent(it) }
        } else {
            // The event is discarded rather than trimmed, so nothing reaches the poster. The
            // warning is written to both the internal log and the Android log.
            Mlog.warn("Event", "Event attributes exceed the limits. The event will be ignored", "EventName" to slug)
            Log.w("Metrix", "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $slug")
        }
    }

    /**
     * A null or empty token is ignored without any log. Unlike custom events, no session label or
     * sequence number is attached.
     */
    fun reportFcmToken(token: String?) {
        if (!token.isNullOrEmpty()) {
            SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = DispatchMode.WHENEVER,
                id2 = ReattributionSource.FCM_TOKEN,
                data = mapOf("token" to token),
                tag = networkInfoHelper.getNetworkInfo().appId
            )
                .let { postOffice.storeEvent(it) }
        }
    }

    fun reportDeeplink(token: String) {
        if (token.isNotEmpty()) {
            // The deeplink token is sent together with the previous session's end time, as a
            // millisecond string under "last_session".
            Mlog.info("Attribution", "Deeplink received. Calling for reAttribution")
            SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = DispatchMode.WHENEVER,
                id2 = ReattributionSource.DEEPLINK_RE_ATTRIBUTION,
                data = mapOf(
                    "metrix_token" to token,
                    "last_session" to lastSessionHolder.getLastSessionEndTime().toMillis().toString()
                ),
                tag = networkInfoHelper.getNetworkInfo().appId
            )
                .let { postOffice.storeEvent(it) }
        }
    }

    /**
     * Accepted entries are merged into the existing user attributes, and keys already present are
     * overwritten. If any single entry breaks a limit, the whole map is rejected.
     */
    fun setUserAttributes(attributes: Map<String, String>?) {
        if (validateAttributes(attributes.orEmpty())) {
            userConfiguration.userAttributes.putAll(attributes.orEmpty())
        } else {
            Mlog.warn("Event", "User attributes exceed the limits. They will be ignored.")
            Log.w("Metrix", "User attributes exceed the Metrix limits. They will be ignored.")
        }
    }

    /**
     * The session length runs from the first activity's firstSeen to stopTime. For example,
     * firstSeen at 1000 ms and a stop at 6000 ms gives 5000. An empty flow gives 0. Foreground
     * time is the sum of each activity's duration.
     */
    fun reportSessionStop(sessionFlow: List<SessionActivity>, stopTime: Time) {
        SessionStopEvent(
            id = IdGenerator.generateId(),
            label = sessionIdProvider.sessionId,
            sequenceId = sessionIdProvider.sessionNumber,
            time = stopTime,
            sendPriority = DispatchMode.IMMEDIATE,
            flow = sessionFlow.map { it.name },
            sessionLength = sessionFlow.firstOrNull()?.let { stopTime.minus(it.firstSeen).toMillis() } ?: 0,
            timeInForeground = sessionFlow.map { it.duration }.sum(),
            tag = networkInfoHelper.getNetworkInfo().appId
        ).also { postOffice.storeEvent(it) }
    }

    /**
     * Check the event attributes limits and return true if it's in range.
     */
    fun validateAttributes(attributes: Map<String, String>): Boolean =
        attributes.size <= serverConfig.getConfig().maxEventAttributesCount
                && attributes.all { (key, value) ->
            key.toByteArray().size <= serverConfig.getConfig().maxEventAttributesLength
                    && (value?.toByteArray()?.size ?: 0) <= serverConfig.getConfig().maxEventAttributesLength
        }
}
