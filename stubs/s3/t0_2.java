/*
 * Stand-in for Navigation's pop-up-to options: inclusive, and save state.
 */
package s3;

public class t0_2 {
    public boolean a;
    public boolean b;
}
