package snapshot

import interaction.InputEvent
import java.util.concurrent.CopyOnWriteArrayList

/** The input events recorded so far, in order. */
class StateList : MutableList<InputEvent> by CopyOnWriteArrayList()
