/*
 * Stand-in for Navigation's argument types: the string type.
 */
package s3;

public class o0_2 {
    public static final o0_2 j = new o0_2();
}
