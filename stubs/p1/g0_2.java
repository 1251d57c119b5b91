/*
 * Stand-in for Jetpack Compose's layout node: its node chain (v) and the owner it is attached to.
 */
package p1;

public final class g0_2 {
    public final z0_2 v = new z0_2();
    public Object owner;
}
