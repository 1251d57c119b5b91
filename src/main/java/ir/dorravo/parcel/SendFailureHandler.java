/*
 * Callback for a failed parcel send. It logs a warning with the parcel's event count and the
 * error's localized message, raises the poster's retry count by one, and then asks the poster to
 * schedule the sender again. The count is raised before scheduling, so scheduleSender() sees the
 * new value if it reads it.
 */
package ir.dorravo.parcel;

import ir.dorravo.internal.log.Mlog;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendFailureHandler extends Lambda implements Function1 {
    public final StampedParcel request;
    public final ParcelPoster sender;

    public SendFailureHandler(ParcelPoster eventTracker, StampedParcel request) {
        super(1);
        this.sender = eventTracker;
        this.request = request;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        Intrinsics.checkNotNullParameter(it, "it");
        ParcelPoster eventTracker = this.sender;
        List<BaseEvent> events = this.request.events;
        Mlog.INSTANCE.warn("Event", "Parcel sending failed, scheduling a retry",
                it, new Pair("Event Count", events.size()),
                new Pair("Cause", it.getLocalizedMessage()));
        // The count is read from storage: a count of 2, for example, becomes 3 before the retry
        // is scheduled.
        eventTracker.setParcelPostRetryCount(eventTracker.getParcelPostRetryCount() + 1);
        eventTracker.scheduleSender();
        return Unit.INSTANCE;
    }
}
