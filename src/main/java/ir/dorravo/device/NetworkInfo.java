/*
 * Reads network-related device details for a context. Telephony and Wi-Fi managers are resolved
 * lazily from the application context and become null when the service is not of the expected
 * type. getMacAddress builds a colon-separated MAC string for the wlan0 interface. It returns null
 * instead of throwing whenever the permission, the interface or its address is missing.
 */
package ir.dorravo.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import ir.dorravo.internal.utils.common.DeviceInfoHelper;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkInfo {
    public final DeviceInfoHelper deviceInfoHelper;
    public final Context context;
    public final kotlin.Lazy telephonyManager;
    public final kotlin.Lazy wifiManager;

    public NetworkInfo(Context context, DeviceInfoHelper deviceInfoHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfoHelper, "deviceInfoHelper");
        this.context = context;
        this.deviceInfoHelper = deviceInfoHelper;
        final class TelephonyManagerInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public TelephonyManagerInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Object systemService = NetworkInfo.this.context.getApplicationContext().getSystemService("phone");
                return (systemService instanceof TelephonyManager) ? (TelephonyManager) systemService : null;
            }
        }
        this.telephonyManager =
                kotlin.LazyKt.lazy(new TelephonyManagerInitializer());
        final class WifiManagerInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public WifiManagerInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Object systemService = NetworkInfo.this.context.getApplicationContext().getSystemService("wifi");
                return (systemService instanceof WifiManager) ? (WifiManager) systemService : null;
            }
        }
        this.wifiManager =
                kotlin.LazyKt.lazy(new WifiManagerInitializer());
    }

    public final String getMacAddress() {
        // Without ACCESS_WIFI_STATE granted (0 means granted), the interfaces are not read at all.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != 0) {
            return null;
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface = null;
            for (NetworkInterface element : Collections.list(networkInterfaces)) {
                // Matches the interface name ignoring case and stops at the first match.
                if (kotlin.text.StringsKt.equals(element.getName(), "wlan0", true)) {
                    networkInterface = element;
                    break;
                }
            }
            if (networkInterface == null) {
                return null;
            }
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                return null;
            }
            // Joins with no separator, prefix, postfix or limit, so each byte contributes its own
            // "XX:" piece. Example: bytes 0x02 and 0xAB give "02:AB:", trimmed below to "02:AB";
            // six bytes give 18 characters before trimming.
            String input = kotlin.collections.ArraysKt.joinToString(hardwareAddress, "", "", "", -1, "...", MacByteFormatter.INSTANCE);
            // An empty hardware address joins to an empty string and yields null.
            if (input == null || input.length() <= 0) {
                return null;
            }
            // drop the trailing separator
            return kotlin.text.StringsKt.dropLast(input, 1);
        } catch (Throwable e) {
            // Any Throwable raised while listing interfaces or reading the address becomes null.
            return null;
        }
    }
}
