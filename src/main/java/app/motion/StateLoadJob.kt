/*
 * Appends each source event to tag in arrival order until cancelled. The source must be a
 * MutableInputSource, or the cast throws.
 */
package app.motion

import interaction.InputSource
import interaction.MutableInputSource
import snapshot.StateList

suspend fun StateLoadJob(
    source: InputSource,
    tag: StateList
) {
    (source as MutableInputSource).events.collect { event ->
        tag.add(event)
    }
}
