/*
 * Defines the wire forms of the stored events, which Parcel.writeJson serializes one by one with a
 * Moshi adapter chosen by each object's class. Unlike the stored forms, each takes its EventType
 * as a constructor argument and has no priority. Its tag is a public val, not a getter override.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.BaseEvent
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.ReattributionSource

/*
 * The events as a parcel carries them to the analytics server.
 */

class SessionStartParcelEvent(
    private val eventType: EventType,
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    val tag: String?
) : BaseEvent() {
    override fun getId() = id
    /**
     * Returns whatever type was passed in; the class itself does not fix it.
     */
    override fun getEventType() = eventType
    override fun getTime() = time
}

/**
 * Keeps sessionLength and timeInForeground from the stop event but has no flow field.
 */
class SessionStopParcelEvent(
    private val eventType: EventType,
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    val sessionLength: Long,
    val timeInForeground: Long,
    val tag: String?
) : BaseEvent() {
    override fun getId() = id
    override fun getEventType() = eventType
    override fun getTime() = time
}

class CustomParcelEvent(
    private val eventType: EventType,
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    val name: String,
    val stringAttributes: Map<String, String>,
    val numberAttributes: Map<String, Double>,
    val tag: String?
) : BaseEvent() {
    override fun getId() = id
    override fun getEventType() = eventType
    override fun getTime() = time
}

class ParcelRevenue(
    private val eventType: EventType,
    private val id: String,
    val label: String,
    val sequenceId: Int,
    private val time: Time,
    val name: String,
    val amount: Double,
    val orderId: String?,
    val currency: String,
    val tag: String?
) : BaseEvent() {
    override fun getId() = id
    override fun getEventType() = eventType
    override fun getTime() = time
}

/**
 * Its constructor takes data before id2, the reverse of SystemEvent, so positional calls must swap
 * them.
 */
class SystemParcelEvent(
    private val eventType: EventType,
    private val id: String,
    private val time: Time,
    val data: Map<String, String>,
    val id2: ReattributionSource,
    val tag: String?
) : BaseEvent() {
    override fun getId() = id
    override fun getEventType() = eventType
    override fun getTime() = time
}
