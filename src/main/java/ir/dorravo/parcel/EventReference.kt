package ir.dorravo.parcel

/**
 * An event is referred to either by the stored object itself or only by its id.
 */
internal sealed class EventReference {
    class Stored(val storedEvent: Event) : EventReference()
    class ById(val eventId: String) : EventReference()
}
