/*
 * Declares the event shape that EventStore persists and restores: id, type, time, a DispatchMode
 * priority and a tag. Restoring compares these priorities to pick the highest one to schedule.
 */
package ir.dorravo.parcel;

import ir.dorravo.internal.utils.common.Time;

import kotlin.jvm.internal.Intrinsics;

/**
 * Common base of events; two events are equal when their ids are.
 */
public abstract class Event {

    public abstract String getId();

    public abstract EventType getEventType();

    public abstract Time getTime();

    public abstract DispatchMode getPriority();

    public abstract String getTag();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Event)) return false;
        return Intrinsics.areEqual(getId(), ((Event) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
