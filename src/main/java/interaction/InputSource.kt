package interaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where a control's input events come from. */
interface InputSource {
    val events: Flow<InputEvent>
}

/** An input source that events are emitted into. */
class MutableInputSource : InputSource {
    override val events = MutableSharedFlow<InputEvent>(extraBufferCapacity = 16)

    suspend fun emit(event: InputEvent) = events.emit(event)
}
