package app.semaphore;

import kotlinx.coroutines.internal.Symbol;

/**
 * The semaphore queue's constants that its segments read (kotlinx.coroutines keeps its own ones
 * private).
 */
final class SemaphoreConstants {
    /** Slots per segment. */
    static final int SEGMENT_SIZE = 16;
    /** The marker of a cancelled slot. */
    static final Symbol CANCELLED = new Symbol("CANCELLED");

    private SemaphoreConstants() {}
}
