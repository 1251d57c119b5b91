/*
 * Stand-in for Play services' internal service connection, which cannot load here: ConnectionTracker
 * binds and unbinds connections of this kind directly, without tracking them.
 */
package u5;

import android.content.ServiceConnection;

public abstract class q0_2 implements ServiceConnection {
}
