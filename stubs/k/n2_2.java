/*
 * Stand-in for Navigation's argument: its type.
 */
package k;

public class n2_2 {
    public Object c;
}
