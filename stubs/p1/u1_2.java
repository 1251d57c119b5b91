/*
 * Stand-in for Jetpack Compose's semantics node: it writes its properties into a configuration, and
 * may start a fresh one (J) or merge its descendants (N).
 */
package p1;

import u1.g_2;

public interface u1_2 {
    void G(g_2 config);

    default boolean J() {
        return false;
    }

    default boolean N() {
        return false;
    }
}
