package app.semaphore;

import kotlinx.coroutines.internal.Symbol;

/**
 * The semaphore queue's constants that its segments read (kotlinx.coroutines keeps its own ones
 * private).
 */
final class i_2 {
    /** Slots per segment. */
    static final int f = 16;
    /** The marker of a cancelled slot. */
    static final Symbol e = new Symbol("CANCELLED");

    private i_2() {}
}
