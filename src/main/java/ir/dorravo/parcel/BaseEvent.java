/*
 * Abstract event with an id, a time and a type, whose equality and hash depend only on the id, so
 * two events sharing an id count as one in sets and maps.
 */
package ir.dorravo.parcel;

import ir.dorravo.internal.utils.common.Time;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEvent {

    public abstract String getId();

    public abstract Time getTime();

    public abstract EventType getEventType();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BaseEvent)) return false;
        return Intrinsics.areEqual(this.getId(), ((BaseEvent) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
