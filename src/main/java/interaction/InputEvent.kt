package interaction

/** Something the user does to a control. */
interface InputEvent

/** A press at a packed position. */
data class PressEvent(val pressPosition: Long) : InputEvent

/** The pointer entered the control. */
class HoverEvent : InputEvent

/** The control gained focus. */
class FocusEvent : InputEvent
