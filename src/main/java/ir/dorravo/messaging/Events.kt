/*
 * Defines the event kinds the SDK stores until a parcel sends them. Each class extends Event and
 * answers its getters from constructor values. The exception is getEventType, which returns one
 * fixed EventType per class, so the type always matches the class. Values only the parcel form
 * needs, such as attributes or amounts, are public vals; id, time, priority and tag stay private
 * behind the getters.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.DispatchMode
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.ReattributionSource

/*
 * The SDK's events as they are stored until sent. label is the session id and sequenceId the
 * session number; tag is the app id, or the connection kind for a session start.
 */

class SessionStartEvent(
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    private val sendPriority: DispatchMode,
    private val tag: String?
) : Event() {
    override fun getId() = id
    /**
     * The type is fixed by the class, so a SessionStartEvent reports SESSION_START whatever it was
     * built with.
     */
    override fun getEventType() = EventType.SESSION_START
    override fun getTime() = time
    override fun getPriority() = sendPriority
    override fun getTag() = tag
}

/**
 * Besides the session fields it keeps flow, sessionLength and timeInForeground. Its parcel form
 * keeps the last two but has no flow field.
 */
class SessionStopEvent(
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    private val sendPriority: DispatchMode,
    val flow: List<String>,
    val sessionLength: Long,
    val timeInForeground: Long,
    private val tag: String?
) : Event() {
    override fun getId() = id
    override fun getEventType() = EventType.SESSION_STOP
    override fun getTime() = time
    override fun getPriority() = sendPriority
    override fun getTag() = tag
}

class CustomEvent(
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    private val sendPriority: DispatchMode,
    val name: String,
    val stringAttributes: Map<String, String>,
    val numberAttributes: Map<String, Double>,
    private val tag: String?
) : Event() {
    override fun getId() = id
    override fun getEventType() = EventType.CUSTOM_EVENT
    override fun getTime() = time
    override fun getPriority() = sendPriority
    override fun getTag() = tag
}

/**
 * orderId may be null while currency may not, and nothing here checks the amount's sign or range.
 */
class Revenue(
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    private val sendPriority: DispatchMode,
    val name: String,
    val amount: Double,
    val orderId: String?,
    val currency: String,
    private val tag: String?
) : Event() {
    override fun getId() = id
    override fun getEventType() = EventType.REVENUE_EVENT
    override fun getTime() = time
    override fun getPriority() = sendPriority
    override fun getTag() = tag
}

/** An SDK message: id2 names its source, data holds its values. */
class SystemEvent(
    private val id: String,
    private val time: Time,
    private val sendPriority: DispatchMode,
    val id2: ReattributionSource,
    val data: Map<String, String>,
    private val tag: String?
) : Event() {
    /**
     * Unlike the other kinds, it has no label or sequenceId, so these fields tie it to no session.
     */
    override fun getId() = id
    override fun getEventType() = EventType.SYSTEM_EVENT
    override fun getTime() = time
    override fun getPriority() = sendPriority
    override fun getTag() = tag
}
