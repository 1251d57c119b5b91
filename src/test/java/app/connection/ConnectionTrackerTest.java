/*
 * Tests the singleton connection tracker. It binds a service and records the connection in its
 * bindings map only when the bind succeeds, and it removes the entry on unbind. Each test installs
 * a package in the shadow package manager and aims an explicit intent at a service in it. The
 * tracker is shared across tests, but each test uses a new connection object, so the map checks
 * never see another test's entries.
 */
package app.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * A connection that ignores its callbacks; only its identity matters, as the key in the
   * tracker's map and in the shadow's bound and unbound lists.
   */
  private static ServiceConnection connection() {
    return new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder service) {}
      @Override public void onServiceDisconnected(ComponentName name) {}
    };
  }

  /**
   * Installs a package with the given application flags, so a test can mark it stopped, and
   * returns an intent for the service component named pkg + ".Service".
   */
  private Intent serviceIn(String pkg, int flags) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.flags = flags;
    shadowOf(app.getPackageManager()).installPackage(info);
    return new Intent().setComponent(new ComponentName(pkg, pkg + ".Service"));
  }

  @Test
  public void bindsAndUnbindsAConnectionOnce() {
    ConnectionTracker tracker = ConnectionTracker.getInstance();
    ServiceConnection connection = connection();
    // A package with no flags is accepted, so bind returns true, and the connection is both
    // tracked and bound on the shadow application.
    assertTrue(tracker.bind(app, serviceIn("com.example.store", 0), connection, 1));
    assertTrue(tracker.bindings.containsKey(connection));
    ShadowApplication shadow = shadowOf(app);
    assertTrue(shadow.getBoundServiceConnections().contains(connection));
    tracker.unbind(app, connection);
    assertFalse(tracker.bindings.containsKey(connection));
    assertTrue(shadow.getUnboundServiceConnections().contains(connection));
  }

  @Test
  public void refusesAServiceInAStoppedPackage() {
    // With FLAG_STOPPED set, the tracker refuses: bind returns false, nothing is recorded and the
    // shadow never sees a bind.
    ServiceConnection connection = connection();
    assertFalse(ConnectionTracker.getInstance()
        .bind(app, serviceIn("com.example.stopped", ApplicationInfo.FLAG_STOPPED), connection, 1));
    assertFalse(ConnectionTracker.getInstance().bindings.containsKey(connection));
    assertFalse(shadowOf(app).getBoundServiceConnections().contains(connection));
  }

  @Test
  public void aFailedBindIsNotTracked() {
    ServiceConnection connection = connection();
    Intent intent = serviceIn("com.example.store", 0);
    // This package is accepted, but the shadow rejects the bind itself; the tracker must then keep
    // the connection out of its map.
    shadowOf(app).declareComponentUnbindable(intent.getComponent());
    assertFalse(ConnectionTracker.getInstance().bind(app, intent, connection, 1));
    assertFalse(ConnectionTracker.getInstance().bindings.containsKey(connection));
  }
}
