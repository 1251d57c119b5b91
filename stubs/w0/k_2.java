/*
 * Stand-in for Jetpack Compose's node that sets focus properties.
 */
package w0;

public interface k_2 {
    void b0(h_2 properties);
}
