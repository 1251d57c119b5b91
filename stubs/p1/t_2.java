/*
 * Stand-in for Jetpack Compose's node that hears where its layout was placed.
 */
package p1;

public interface t_2 {
    void U(f1_2 coordinator);
}
