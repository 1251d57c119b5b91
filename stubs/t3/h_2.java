/*
 * Stand-in for Navigation's Compose navigator.
 */
package t3;

import s3.r0_2;

public final class h_2 extends r0_2 {
}
