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
    public final n9.f_2 telephonyManager;
    public final n9.f_2 wifiManager;

    public NetworkInfo(Context context, DeviceInfoHelper deviceInfoHelper) {
        f8.a_2.y(context, "context");
        f8.a_2.y(deviceInfoHelper, "deviceInfoHelper");
        this.context = context;
        this.deviceInfoHelper = deviceInfoHelper;
        // Both managers use the application context and yield null instead of throwing when the
        // service is absent or of an unexpected type.
        final class TelephonyManagerInitializer extends aa.h_2 implements z9.a_2 {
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
                f8.a_2.f0(new TelephonyManagerInitializer());
        final class WifiManagerInitializer extends aa.h_2 implements z9.a_2 {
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
                f8.a_2.f0(new WifiManagerInitializer());
    }

    public final String getMacAddress() {
        // 0 is PackageManager.PERMISSION_GRANTED; without ACCESS_WIFI_STATE the interfaces are
        // never read and null is returned.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != 0) {
            return null;
        }
        // Any Throwable, including a security failure while reading interfaces, yields null, so
        // callers never see an exception from here.
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface = null;
            // Only the first interface passing the check against "wlan0" is used; when none
            // passes, the result is null.
            for (NetworkInterface element : Collections.list(networkInterfaces)) {
                if (ia.l_2.j0(element.getName(), "wlan0")) {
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
            // MacByteFormatter renders each byte as two hex digits and a colon; an empty result
            // gives null.
            String input = ca.a_2.R0(hardwareAddress, MacByteFormatter.INSTANCE);
            if (input == null || input.length() <= 0) {
                return null;
            }
            // drop the trailing separator
            return ia.m_2.G0(input);
        } catch (Throwable e) {
            return null;
        }
    }
}
