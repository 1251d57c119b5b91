/*
 * Stand-in for Jetpack Compose's composition state: told to let go of what it observed, it keeps
 * nothing here.
 */
package f0;

public final class s_2 {
    public static void b(s_2 state, Object first, Object second) {
    }
}
