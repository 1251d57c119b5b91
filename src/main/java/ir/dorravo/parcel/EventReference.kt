/*
 * Points to an event either by holding it or by its id.
 */
package ir.dorravo.parcel

internal sealed class EventReference {
    class Stored(@JvmField val storedEvent: Event) : EventReference()
    class ById(@JvmField val eventId: String) : EventReference()
}
