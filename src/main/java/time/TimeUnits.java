package time;

import java.util.concurrent.TimeUnit;

/**
 * The HTTP client's timeouts.
 */
public final class TimeUnits {
    /** Each timeout, in the unit given to toMillis. */
    public static final long TIMEOUT = 30;

    private TimeUnits() {}

    public static long toMillis(TimeUnit unit) {
        return unit.toMillis(TIMEOUT);
    }
}
