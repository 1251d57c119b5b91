/*
 * Stand-in for Jetpack Compose's scatter set: control bytes (a), eight to a long, one group after
 * another with a closing one, and the elements (b) at the same slots; a control byte below 128
 * marks a full slot.
 */
package o;

public class j0_2 {
    public long[] a;
    public Object[] b;
}
