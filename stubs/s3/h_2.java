/*
 * Stand-in for Navigation's argument builder.
 */
package s3;

import k.n2_2;

public class h_2 {
    public final n2_2 a = new n2_2();
}
