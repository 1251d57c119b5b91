/*
 * Keeps events in memory and persists them as JSON strings in the private SharedPreferences file
 * metrix_event_store, one key per event id. restoreEvents() loads saved events into pendingEvents,
 * counts them per type in typeCounts, records their ids in knownIds and returns the highest
 * priority found. collectEvents() then merges pendingEvents ahead of storedEvents and drops any id
 * in removedIds. Writes go through changeRelay: storeEvent$default pushes a Stored reference, and
 * the subscribers from subscribeToChanges() buffer each change and apply the whole batch once the
 * relay has been quiet for one second.
 */
package ir.dorravo.parcel;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.log.Mlog;
import ir.dorravo.internal.utils.common.Time;
import ir.dorravo.internal.utils.common.TimeKt;
import ir.dorravo.internal.utils.common.rx.PublishRelay;
import ir.dorravo.internal.utils.common.rx.RxUtilsKt;
import ir.dorravo.limits.MetrixConfig;
import ir.dorravo.messaging.EventRestoreException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventStore {
    public final MetrixConfig metrixConfig;
    /**
     * Each key is an event id and each value is that event's JSON as produced by eventAdapter.
     */
    public final SharedPreferences preferences;
    public final JsonAdapter<Event> eventAdapter;
    /**
     * Carries Stored and ById references; the debounced subscriber turns them into preference
     * writes and removals.
     */
    public final PublishRelay<EventReference> changeRelay;
    /**
     * Per-type count of events restored from storage; PendingLogAggregator reads it to report how
     * many of a type are pending.
     */
    public final Map<EventType, Integer> typeCounts;
    /**
     * The list returned by the last collectEvents() call; it starts as an empty list.
     */
    public List<? extends Event> storedEvents;
    /**
     * Restored events not yet merged; collectEvents() moves them to the front of storedEvents and
     * replaces this list with an empty one.
     */
    public List<Event> pendingEvents;
    /**
     * Ids to drop at the next collectEvents(); replaced by an empty set once they have been
     * filtered out.
     */
    public Set<String> removedIds;
    /**
     * Ids of restored events; without forceStore, storeEvent$default only queues events whose id
     * is in this set.
     */
    public final Set<String> knownIds;

    /**
     * Returns a collection of the last known stored events.
     * Invoking this method will flush the tracked changes.
     */
    public final List<Event> collectEvents() {
        // Starting from the last collected list means a call with nothing pending and nothing
        // removed returns the same list again.
        List<Event> events = (List<Event>) storedEvents;
        if (!pendingEvents.isEmpty()) {
            // Pending events go before stored ones: pending [C] with stored [A, B] gives [C, A,
            // B].
            events = CollectionsKt.plus(pendingEvents, events);
            pendingEvents = new ArrayList<>();
        }
        // With removedIds {A}, the list [C, A, B] is filtered to [C, B].
        if (!removedIds.isEmpty()) {
            List<Event> collectedEvents = new ArrayList<>();
            Iterable<Event> source = events;
            for (Event it : source) {
                if (!removedIds.contains(it.getId())) {
                    collectedEvents.add(it);
                }
            }
            events = collectedEvents;
            removedIds = new LinkedHashSet<>();
        }
        // Saving the merged list lets the next call start from it, so each pending event and each
        // removal is applied only once.
        storedEvents = events;
        return events;
    }

    /**
     * Restores persisted events and caches them in pendingEvents.
     */
    public final DispatchMode restoreEvents() {
        try {
            // Every key in the file is taken as an event id, since the writer stores each event
            // under its id.
            Set<String> storedEventIds = preferences.getAll().keySet();
            List<String> invalidEventIds = new ArrayList<>();
            List<Event> loadedEvents = new ArrayList<>();
            if (storedEventIds.size() > 0) {
                // Enum compareTo follows declaration order, so starting at WHENEVER, any restored
                // event whose DispatchMode is declared later raises the result.
                DispatchMode maxPriority = DispatchMode.WHENEVER;
                for (String eventId : storedEventIds) {
                    // Missing or blank values are skipped without being marked invalid, so their
                    // keys remain in the file.
                    String eventJson = preferences.getString(eventId, "");
                    if (eventJson == null || StringsKt.isBlank(eventJson)) {
                        continue;
                    }
                    Event event = null;
                    try {
                        // Only IOException and JsonDataException mark an entry as invalid; any
                        // other exception is rethrown and ends in the outer catch, which makes the
                        // whole restore return null.
                        event = eventAdapter.fromJson(eventJson);
                    } catch (Exception ex) {
                        if (ex instanceof IOException || ex instanceof JsonDataException) {
                            Mlog.INSTANCE.warn("EventStore", "Unable to recover persisted event", ex, new Pair<>("Event Data", eventJson));
                            Intrinsics.checkNotNullExpressionValue(eventId, "key");
                            invalidEventIds.add(eventId);
                        } else {
                            throw ex;
                        }
                    }
                    // A null parse result is skipped in the same way as a blank value.
                    if (event == null) continue;
                    loadedEvents.add(event);
                    // typeCounts is raised per event as it loads, before the batch is added to
                    // pendingEvents.
                    incrementTypeCount(event.getEventType());
                    if (event.getPriority().compareTo(maxPriority) > 0) maxPriority = event.getPriority();
                }
                // Restored events are queued in pendingEvents rather than storedEvents, so they
                // appear on the next collectEvents().
                pendingEvents.addAll(loadedEvents);
                Set<String> knownIdSet = knownIds;
                List<String> loadedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loadedEvents, 10));
                for (Event loaded : loadedEvents) {
                    String it = loaded.getId();
                    loadedIds.add(it);
                }
                // Adding the ids to knownIds lets storeEvent$default later rewrite these events
                // without forceStore.
                knownIdSet.addAll(loadedIds);
                // Grouping by type serves only the debug log below; typeCounts was already updated
                // per event.
                Map<EventType, List<Event>> eventsByType = new LinkedHashMap<>();
                for (Event loaded : loadedEvents) {
                    EventType type = loaded.getEventType();
                    List<Event> group = eventsByType.get(type);
                    if (group == null) {
                        group = new ArrayList<>();
                        eventsByType.put(type, group);
                    }
                    group.add(loaded);
                }
                List<Pair<EventType, Integer>> typeSizes = new ArrayList<>(eventsByType.size());
                for (Map.Entry<EventType, List<Event>> entry : eventsByType.entrySet()) {
                    typeSizes.add(new Pair<>(entry.getKey(), entry.getValue().size()));
                }
                // The restored count in this message is the number of keys, which also counts
                // blank, null and invalid entries.
                Mlog.INSTANCE.debug(
                        "EventStore",
                        "Restored " + storedEventIds.size() + " pending events, will schedule with priority " + maxPriority,
                        new Pair<>("Event Types", MapsKt.toMap(typeSizes)));
                // Each invalid id is sent as a ById reference, so the debounced writer removes its
                // key from the file.
                for (String eventId : invalidEventIds) {
                    changeRelay.accept(new EventReference.ById(eventId));
                }
                // Null means there is nothing to schedule. For example, 3 keys with none restored
                // give null, while 3 keys with 1 invalid give the highest priority of the other two.
                return loadedEvents.isEmpty() ? null : maxPriority;
            }
            // A file with no keys at all also yields null.
            return null;
        } catch (Exception e) {
            // Any other failure, including an exception rethrown from parsing, is logged as an
            // EventRestoreException and the method returns null.
            Mlog.INSTANCE.error("Event", new EventRestoreException("Restoring events failed", e));
            return null;
        }
    }

    /**
     * Treats a missing entry as 0, so the first call for a type stores 1 and the second stores 2.
     */
    public final void incrementTypeCount(EventType type) {
        Map<EventType, Integer> counts = typeCounts;
        Integer value = counts.get(type);
        Integer n = value == null ? 0 : value;
        counts.put(type, n + 1);
    }

    /**
     * One second of quiet on changeRelay is needed before the buffered changes are written.
     */
    public static final Time debounceTime = TimeKt.millis(1000L);

    /**
     * Fills every collection before calling subscribeToChanges(), which subscribes to changeRelay
     * at once and later uses preferences and eventAdapter.
     */
    public EventStore(MetrixConfig metrixConfig,
                      MetrixMoshi moshi,
                      Context context) {
        super();
        storedEvents = EmptyList.INSTANCE;
        pendingEvents = new ArrayList<>();
        removedIds = new LinkedHashSet<>();
        knownIds = new LinkedHashSet<>();
        this.metrixConfig = metrixConfig;
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("metrix_event_store", 0);
        eventAdapter = moshi.adapter(Event.class);
        changeRelay = new PublishRelay<>();
        typeCounts = new LinkedHashMap<>();
        subscribeToChanges();
    }

    /**
     * Static store call with a default argument: when mask has bit value 2 set, forceStore becomes
     * true, so mask 2 stores even an unknown id. It queues a Stored reference and returns true
     * when forced or when the id is already in knownIds; otherwise it changes nothing and returns
     * false. The actual write happens later in the debounced subscriber.
     */
    public static boolean storeEvent$default(
            EventStore eventStore,
            Event event,
            boolean forceStore, int mask) {
        if ((mask & 2) != 0) forceStore = true;
        Intrinsics.checkNotNullParameter(event, "event");
        if (forceStore || eventStore.knownIds.contains(event.getId())) {
            eventStore.changeRelay.accept(new EventReference.Stored(event));
            return true;
        }
        return false;

    }

    public final void subscribeToChanges() {
        // Buffer shared by the two subscribers below; the first appends each change as it arrives
        // and the second drains it.
        final List<EventReference> changes = new ArrayList<>();
        RxUtilsKt.justDo(changeRelay, new String[0],
                new Function1() {
                    public final Object invoke(Object value) {
                        EventReference it = (EventReference) value;
                        Intrinsics.checkNotNullParameter(it, "it");
                        changes.add(it);
                        return Unit.INSTANCE;
                    }
                });
        // Changes are collected as they come and written out once the relay has been quiet for debounceTime.
        RxUtilsKt.justDo(changeRelay.debounce(EventStore.debounceTime), new String[0],
                new Function1() {
                    public final Object invoke(Object value) {
                        EventReference it = (EventReference) value;
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The debounced value itself is not written separately; the buffer already
                        // holds it along with every earlier change since the last flush.
                        if (!changes.isEmpty()) {
                            Mlog.INSTANCE.trace("EventStore", "Persisting " + changes.size() + " changes in event store");

                            SharedPreferences.Editor editor = preferences.edit();
                            Iterable<EventReference> pendingChanges = changes;
                            for (EventReference change : pendingChanges) {
                                if (change instanceof EventReference.Stored) {
                                    Event event = ((EventReference.Stored) change).storedEvent;
                                    String eventJson = eventAdapter.toJson(event);
                                    // Each Stored change is applied right away on the shared
                                    // editor, while removals wait for the apply after the loop.
                                    editor.putString(event.getId(), eventJson).apply();
                                } else if (change instanceof EventReference.ById) {
                                    editor.remove(((EventReference.ById) change).eventId);
                                }
                            }
                            editor.apply();
                            // Clearing after the writes means the next quiet period writes only
                            // changes that arrived afterwards.
                            changes.clear();
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
