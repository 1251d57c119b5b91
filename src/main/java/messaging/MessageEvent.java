/*
 * Message event codes, each constant carrying a fixed integer returned by getValue, with 0 for
 * unknown.
 */
package messaging;

import encoding.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
