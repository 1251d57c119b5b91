/*
 * Stand-in for Jetpack Compose's input mode: 1 touch, 2 keyboard.
 */
package h1;

public final class a_2 {
    public final int a;

    public a_2(int mode) {
        a = mode;
    }
}
