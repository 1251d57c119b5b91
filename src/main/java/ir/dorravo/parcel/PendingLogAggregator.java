/*
 * Fills a MetrixLogger.AggregatedLogItem for one event: the message reports the item's gathered
 * log entries as ignored events of that event's type, and the attached data gives the store's
 * current typeCounts entry for that type.
 */
package ir.dorravo.parcel;

import ir.dorravo.internal.log.MetrixLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingLogAggregator extends Lambda implements Function1 {
    public final EventStore store;
    public final Event event;

    public PendingLogAggregator(Event event, EventStore eventStore) {
        super(1);
        this.store = eventStore;
        this.event = event;
    }

    @Override
    public final Object invoke(Object value) {
        MetrixLogger.AggregatedLogItem item = (MetrixLogger.AggregatedLogItem) value;
        Intrinsics.checkNotNullParameter(item, "$this$aggregate");
        item.message("Ignoring " + item.getLogs().size() + " events with type " + this.event.getEventType() + ", too many events of this type are already pending");
        // The entry is null when no event of this type has been counted in typeCounts.
        item.withData("Pending Count", this.store.typeCounts.get(this.event.getEventType()));
        return Unit.INSTANCE;
    }
}
