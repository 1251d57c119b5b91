package app.event;

/**
 * The priority an {@link Event} is sent with.
 */
public enum Priority {
    DEFAULT
}
