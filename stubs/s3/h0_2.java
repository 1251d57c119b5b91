/*
 * Stand-in for Navigation's navigate options: single top, and the entry to pop up to (by id or
 * route), inclusive or not, saving state or not.
 */
package s3;

public class h0_2 {
    public boolean b;
    public int c;
    public String d;
    public boolean e;
    public boolean f;
}
