/*
 * Drains the event store into one parcel and posts it synchronously from a WorkManager worker. The
 * parcel uses the app id from the connection info. A good reply goes to ResponseHandler, and any
 * thrown exception goes to SendFailureHandler.
 */
package ir.dorravo.messaging

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.now
import ir.dorravo.parcel.ParcelManagerProvider
import ir.dorravo.parcel.ResponseHandler
import ir.dorravo.parcel.SendFailureHandler
import ir.dorravo.parcel.StampedParcel

/**
 * Sends the pending events: one parcel, stamped with every stamp, to the analytics server. A
 * failure schedules the next try with a longer delay.
 */
class EventsPosterTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val poster = ParcelManagerProvider.INSTANCE.get()
        val events = poster.eventStore.collectEvents()
        if (events.isEmpty()) return Result.success()
        val parcel = StampedParcel(
            Parcel(IdGenerator.generateId(), now(), with(poster) { events.toParcels() }),
            poster.parcelStamper.createHandlers()
        )
        try {
            val response = poster.networkCourier.analyticsApi
                .sendParcel(MetrixInternals.getComponent(MetrixComponent::class.java)!!.connection().getNetworkInfo().appId, parcel).execute()
            val body = response.body()
            // A refused code or an empty body is thrown, so it takes the same failure path as a
            // network error.
            if (!response.isSuccessful || body == null) throw IllegalStateException("Parcel refused with ${response.code()}")
            ResponseHandler(poster, parcel).invoke(body)
        } catch (e: Exception) {
            SendFailureHandler(poster, parcel).invoke(e)
        }
        // Success is returned on both paths, so WorkManager itself never retries this run.
        return Result.success()
    }
}
