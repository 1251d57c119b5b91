package ir.dorravo.session

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.parcel.DispatchMode
import ir.dorravo.parcel.EventTracker
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionException
import java.util.concurrent.TimeUnit

internal class SessionFlow(
    private val eventCourier: EventTracker,
    @JvmField val serverConfig: ServerConfig,
    private val appLifecycleListener: ActivityTracker,
    @JvmField val sessionIdProvider: SessionState,
    @JvmField val context: Context,
    private val lastSessionHolder: SessionEndTimeStorage,
    metrixStorage: MetrixStorage,
) {
    @JvmField
    val activities =
        metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)

    // to track if first session is sent or not
    // after sending the first session, this parameter goes false
    private var firstSession by metrixStorage.storedBoolean("is_first_session", true)

    // to publish onPause/onResume events
    private val sessionActiveRelay = BehaviorRelay<Boolean>()

    // To just remember when lifecycle resumes or pauses
    private var activityPauseTime by metrixStorage.storedObject(
        "activity_pause_time", Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    // resumes track their activity and pauses add its time; a pause starts the session-end
    // detector and a resume cancels it
    init {
        appLifecycleListener.resumedActivities()
            .subscribe(ActivityResumeLogger(this)::invoke, ActivityResumeErrorLogger(this)::invoke)
        appLifecycleListener.lifecycle.onActivityPaused()
            .subscribe(ActivityDurationLogger(this)::invoke, ActivityDurationErrorLogger(this)::invoke)
        sessionActiveRelay.filter { BooleanNot.INSTANCE.invoke(it) as Boolean }.justDo("Session") {
            SessionEndDetectorScheduler(this).invoke(it)
        }
        sessionActiveRelay.filter { BooleanIdentity.INSTANCE.invoke(it) as Boolean }.justDo("Session") {
            SessionEndDetectorCanceller(this).invoke(it)
        }
    }

    /** The end threshold has passed since the last pause; with no resume since, the session has ended. */
    fun endSessionIfIdle() {
        if (sessionActiveRelay.value == true || activities.isEmpty()) return
        eventCourier.reportSessionStop(activities.toList(), activityPauseTime)
        lastSessionHolder.setLastSessionEndTime(activityPauseTime)
        activities.clear()
        activities.save()
        sessionIdProvider.needsNewSession = true
    }

    // function to start tracking a specific activity, just add it to session flow activities
    private fun addActivity(activityName: String) {
        val sessionActivity = SessionActivity(
            activityName,
            firstSeen = now(),
            lastSeen = now(),
            duration = 0
        )
        activities.add(sessionActivity)
        Mlog.trace("Session", "Added a new activity to session", "Session" to activities)
    }

    // add activity's duration to session flow to have total duration in session
    fun finishActivity(activityName: String) {
        if(activities.isEmpty()) {
            throw SessionException("SessionFlow is empty",
                "Activity Name" to activityName)
        }

        val duration = now().minus(activities.last().lastSeen).toMillis()
        if(activities.last().name == activityName) {
            activities.last().duration += duration
            activities.save()
        } else {
            throw SessionException("Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to activities.last().name
            )
        }
    }

    fun trackActivity(activityName: String) {
        if(activities.isEmpty()) {
            addActivity(activityName)
            // a new session gets a fresh id and the next session number
            if (sessionIdProvider.needsNewSession) {
                sessionIdProvider.sessionId = IdGenerator.generateId(16)
                sessionIdProvider.sessionNumber = sessionIdProvider.sessionNumber + 1
                sessionIdProvider.needsNewSession = false
                sessionIdProvider.sessionIdListener?.let { listener ->
                    uiExecutor { listener.onSessionIdChanged(sessionIdProvider.sessionId) }
                }
                sessionIdProvider.sessionNumberListener?.let { listener ->
                    uiExecutor { listener.onSessionNumberChanged(sessionIdProvider.sessionNumber) }
                }
            }
            if (firstSession) {
                eventCourier.postOffice.storeEvent(
                    SessionStartEvent(
                        id = IdGenerator.generateId(),
                        label = eventCourier.sessionIdProvider.sessionId,
                        sequenceId = eventCourier.sessionIdProvider.sessionNumber,
                        time = now(),
                        sendPriority = DispatchMode.IMMEDIATE,
                        tag = eventCourier.networkInfoHelper.getNetworkInfo().connectionType
                    )
                )
            }
            firstSession = false
        }
        else if(activities.last().name != activityName){
            addActivity(activityName)
        } else if(activities.last().name == activityName) {
            activities.last().lastSeen = now()
            activities.save()
        }
    }

    companion object {

        // set activity as paused
        @JvmStatic
        fun onPause(sessionFlow: SessionFlow) {
            sessionFlow.activityPauseTime = now()
            sessionFlow.sessionActiveRelay.accept(false)
        }

        // set activity as resumed
        @JvmStatic
        fun onResume(sessionFlow: SessionFlow) {
            sessionFlow.activityPauseTime = now()
            sessionFlow.sessionActiveRelay.accept(true)
        }
    }
}
