/*
 * Stand-in for Jetpack Compose's node that hears its focus state change.
 */
package w0;

public interface b_2 {
    void c0(o_2 focusState);
}
