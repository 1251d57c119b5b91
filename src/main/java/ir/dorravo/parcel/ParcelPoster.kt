package ir.dorravo.parcel

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ir.dorravo.UserInfoHolder
import ir.dorravo.analytics.AnalyticsClient
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.internal.utils.common.secondsExponentialBackoff
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.ParcelRevenue
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStartParcelEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SessionStopParcelEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.SystemParcelEvent
import ir.dorravo.network.ResponseModel
import ir.dorravo.referrer.internal.ReferrerLifecycle
import java.util.concurrent.TimeUnit

/**
 * This class is responsible for checking events, converting them to Parcels and
 * sending them.
 * It will attempt to do this when a certain count of events has been accumulated,
 * when a specified amount of time passed without new events,
 * or right away when an event with `IMMEDIATE` priority is received.
 * For using this class, create an instance and just call its [storeEvent] functions to kickstart its flow.
 */
internal class ParcelPoster(
    val eventStore: EventStore,
    val parcelStamper: EventTypeRegistry,
    @JvmField val serverConfig: ServerConfig,
    val networkCourier: AnalyticsClient,
    private val userInfoHolder: UserInfoHolder,
    private val context: Context,
    @JvmField val globalLifecycle: MetrixGlobalLifecycle,
    private val referrerLifecycle: ReferrerLifecycle,
    metrixStorage: MetrixStorage,
    moshi: MetrixMoshi
) {
    val moshiAdapter by lazy {
        moshi.adapter(Parcel::class.java)
    }

    private val sendRequests = PublishRelay<SendRequest>()
    /**
     * The count lives in MetrixStorage, so the backoff keeps growing across process restarts.
     */
    @get:JvmName("storedRetryCount")
    @set:JvmName("storedRetryCount")
    private var parcelPostRetryCount: Int by metrixStorage.storedInt("parcel-post-retry-count", 0)

    // Holds the sending priority of an event
    class SendRequest(val sendPriority: DispatchMode)

    /**
     * Subscriptions are made first because PublishRelay does not replay, so a restored request
     * sent earlier would be lost.
     */
    init {
        subscribeToTriggers()

        // restore pending events from storage and add them to retry for sending
        globalLifecycle.waitForPreInit {
            // A null result means nothing was restored, so no send is requested.
            eventStore.restoreEvents()?.let {
                sendRequests.accept(SendRequest(it))
            }
        }
    }

    /**
     * Checks the server config status and sends pending events once referrer data is ready.
     */
    private fun sendParcelsWhenReady() {
        // The config status is checked before waiting on referrer data.
        serverConfig.checkConfigStatus()
        // waits for the referrer data before sending
        referrerLifecycle.waitForReferrerData(
            onDataReady = ConfigWaitAction(this)
        )

    }

    /**
     * A WHENEVER request feeds both the debounce and the counter, so either a quiet period or
     * reaching the trigger count starts a send.
     */
    private fun subscribeToTriggers() {
        // IMMEDIATE events will trigger a sending operation
        sendRequests
            .filter { it.sendPriority == DispatchMode.IMMEDIATE }
            .justDo { sendParcelsWhenReady() }

        // Each WHENEVER event will restart the debounce.
        sendRequests
            .filter { it.sendPriority == DispatchMode.WHENEVER }
            .debounce(serverConfig.config.eventsPostThrottleTime)
            .justDo { sendParcelsWhenReady() }

        // Each WHENEVER event will count towards the threshold number.
        sendRequests
            .filter { it.sendPriority == DispatchMode.WHENEVER }
            .emitEvery(serverConfig.config.eventsPostTriggerCount)
            .justDo { sendParcelsWhenReady() }
    }

    /**
     * Stores an [Event] in [EventStore] so that it can later be converted to a Parcel and sent over network.
     */
    fun storeEvent(event: Event, store: Boolean = true) {
        // An id already in knownIds is rejected, so the same event is never queued twice while it
        // is pending.
        if (eventStore.knownIds.contains(event.id)) {
            Mlog.error(
                "EventStore", "Attempted to store event with duplicate id",
                "Event" to eventStore.eventAdapter.toJson(event)
            )
            return
        }

        // A type with no entry yet counts as zero pending events.
        val pendingCount = eventStore.typeCounts[event.eventType] ?: 0
        // Revenue events share the custom-event limit, so together they can never exceed
        // maxPendingCustom.
        val maxPending = when (event.eventType) {
            EventType.SESSION_START -> eventStore.metrixConfig.serverConfig.config.maxPendingSessionStart
            EventType.SESSION_STOP -> eventStore.metrixConfig.serverConfig.config.maxPendingSessionStop
            EventType.CUSTOM_EVENT, EventType.REVENUE_EVENT ->
                eventStore.metrixConfig.serverConfig.config.maxPendingCustom
            EventType.SYSTEM_EVENT -> eventStore.metrixConfig.serverConfig.config.maxPendingMetrixMessage
        }
        // The event is dropped once the limit is reached. With a limit of 3 and 3 pending, the
        // fourth is ignored until one is sent.
        if (pendingCount >= maxPending) {
            // Repeated drops within 500 ms are aggregated into one log entry.
            Mlog.warn
                .message("Ignoring event with type ${event.eventType}, too many events of this type are already pending")
                .withTag("EventStore")
                .withData("Pending Count", eventStore.typeCounts[event.eventType])
                .aggregate("event_type_limit", millis(500L), PendingLogAggregator(event, eventStore)::invoke)
                .log()
            return
        }

        // The event is queued and counted before the send request goes out, so any trigger it
        // fires already sees it pending.
        eventStore.pendingEvents.add(event)
        eventStore.knownIds.add(event.id)
        // When store is false, the event is not passed to persistEvent and is held only in memory.
        if (store) {
            EventStore.`storeEvent$default`(eventStore, event, false, 2)
        }
        eventStore.incrementTypeCount(event.eventType)
        // This goes last so that a triggered send finds the event already stored and counted.
        sendRequests.accept(SendRequest(event.priority))
    }

    /**
     * Converts an event to `Parcel` to be sent over the network.
     * To add a new event type to Metrix and ensure it is sent,
     * you must edit this function to convert the new event type to a Parcel event.
     */
    fun Event.toParcel(): BaseEvent = when (eventType) {
        // Each event type must be backed by its matching class, or the cast below throws
        // ClassCastException.
        EventType.SESSION_START -> SessionStartParcelEvent(
            eventType = eventType,
            id = id,
            label = (this as SessionStartEvent).label,
            sequenceId = sequenceId,
            time = this.time,
            tag = tag
        )
        EventType.SESSION_STOP -> SessionStopParcelEvent(
            eventType = eventType,
            id = id,
            label = (this as SessionStopEvent).label,
            sequenceId = sequenceId,
            time = this.time,
            sessionLength = sessionLength,
            timeInForeground = timeInForeground,
            tag = tag
        )
        EventType.CUSTOM_EVENT -> CustomParcelEvent(
            eventType = eventType,
            id = id,
            label = (this as CustomEvent).label,
            sequenceId = sequenceId,
            time = this.time,
            name = name,
            stringAttributes = stringAttributes,
            numberAttributes = numberAttributes,
            tag = tag
        )
        EventType.REVENUE_EVENT -> ParcelRevenue(
            eventType = eventType,
            id = id,
            label = (this as Revenue).label,
            sequenceId = sequenceId,
            time = this.time,
            name = name,
            amount = amount,
            orderId = orderId,
            currency = currency,
            tag = tag
        )
        // System events carry no label or sequenceId, unlike the other types.
        EventType.SYSTEM_EVENT -> SystemParcelEvent(
            eventType = eventType,
            id = id,
            time = this.time,
            data = (this as SystemEvent).data,
            id2 = id2,
            tag = tag
        )
    }

    fun List<Event>.toParcels(): List<BaseEvent> {
        return this.map { it.toParcel() }
    }

    /**
     * Handles a successfully sent parcel: logs it, updates the user info from [responseModel],
     * marks the sent events as removed in [EventStore] so that they are not re-sent,
     * and resets the retry count.
     */
    fun onParcelsSent(parcels: List<BaseEvent>, responseModel: ResponseModel) {
        Mlog.info(
            "Event", "Parcel successfully sent" +
                    " with ${parcels.size} events. Types: ${
                        parcels.groupBy { it.eventType }
                            .map { it.key to it.value.size }
                            .toMap()
                    }"
        )
        // The user info comes from the response model first, before the sent events are cleared.
        userInfoHolder.updateUserInfo(responseModel.userInfo)
        parcels.map { Pair(it.id, it.eventType) }.forEach { (id, eventType) ->
            eventStore.removedIds.add(id)
            eventStore.knownIds.remove(id)
            eventStore.changeRelay.accept(EventReference.ById(id))
            // A missing count falls back to 1, so it drops to 0 instead of going negative.
            eventStore.typeCounts[eventType] = (eventStore.typeCounts[eventType] ?: 1) - 1
        }
        // A success resets the backoff, so the next scheduled send uses the base delay.
        setParcelPostRetryCount(0)
    }

    fun getParcelPostRetryCount() = parcelPostRetryCount

    fun setParcelPostRetryCount(count: Int) {
        parcelPostRetryCount = count
    }

    fun scheduleSender() {
        // The delay grows with parcelPostRetryCount from a 10-second base.
        val backoffDelay = secondsExponentialBackoff(10, parcelPostRetryCount).toSeconds()
        OneTimeWorkRequestBuilder<EventsPosterTask>()
            .setInitialDelay(backoffDelay, TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("metrix_events_sender_task")
            .addTag("metrix")
            .build()
            .let {
                // REPLACE keeps one queued sender at most. A new schedule cancels the pending one
                // and restarts its delay.
                WorkManager
                    .getInstance(context)
                    .enqueueUniqueWork("metrix_events_sender_task", ExistingWorkPolicy.REPLACE, it)
            }
    }

    companion object
}
