/*
 * Stand-in for Jetpack Compose's lookahead delegate: its placement scope (i).
 */
package p1;

import n1.y_2;

public final class r0_2 {
    public y_2 i;
}
