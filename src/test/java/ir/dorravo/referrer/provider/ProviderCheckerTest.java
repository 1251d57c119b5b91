/*
 * Checks that ProviderChecker.isContentProviderAvailable answers true for an authority registered
 * with the package manager and false for one never registered. The provider is added through
 * Robolectric's shadow package manager before either lookup.
 */
package ir.dorravo.referrer.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderCheckerTest {
  @Test
  public void tellsWhetherAnAuthorityResolves() {
    Application app = RuntimeEnvironment.getApplication();
    ProviderInfo info = new ProviderInfo();
    info.authority = "com.example.referrer";
    info.name = "com.example.ReferrerProvider";
    info.packageName = "com.example";
    shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
    assertTrue(ProviderChecker.isContentProviderAvailable(app, "com.example.referrer"));
    assertFalse(ProviderChecker.isContentProviderAvailable(app, "com.example.none"));
  }
}
