package messaging;

/**
 * The payload of a messaging event.
 */
public final class MessagePayload {
}
