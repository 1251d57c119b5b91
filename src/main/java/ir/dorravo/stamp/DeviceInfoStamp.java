/*
 * A lazy map stamp that gathers a snapshot of device details: OS, language, hardware identifiers,
 * advertising and attribution IDs, build fields and screen metrics. getValues looks up the
 * component and takes four helpers from it. It fills a fixed 25-slot pair array in key order and
 * turns that array into a map. Some lookups are wrapped in the component's retry policy, others
 * fall back to null when a value is absent or an inner call throws. Failures outside those inner
 * guards are rethrown unchanged.
 */
package ir.dorravo.stamp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ir.dorravo.RetryPolicy;
import ir.dorravo.device.DeviceIdentifiers;
import ir.dorravo.device.NetworkInfo;
import ir.dorravo.device.OaidInfo;
import ir.dorravo.device.ScreenInfo;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.utils.common.AdvertisingInfo;
import ir.dorravo.internal.utils.common.DeviceInfoHelper;
import ir.dorravo.internal.utils.common.UtilsKt;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeviceInfoStamp extends LazyMapStamp {
    /**
     * Overwritten with the looked-up component on each successful getValues call.
     */
    public static MetrixComponent metrix;

    public static final StampType type = StampType.DEVICE_INFO_STAMP;

    public static final DeviceInfoStamp INSTANCE = new DeviceInfoStamp();

    @Override
    public StampType getType() {
      return type;
    }

    @Override
    public Map<String, Object> getValues() {
        try {
            MetrixComponent metrixRef = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);

            if (metrixRef == null) {
                // A missing component raises a MetrixException, which leaves through the catch
                // below as is.
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = metrixRef;

            NetworkInfo networkInfo = metrixRef.networkInfo();
            DeviceInfoHelper deviceInfoHelper = metrixRef.deviceInfoHelper();
            DeviceIdentifiers deviceIdentifiers = metrixRef.deviceIdentifiers();
            RetryPolicy retryPolicy = metrixRef.retryPolicy();
            // Exactly 25 slots, indices 0 to 24, each filled once below; adding a key means
            // enlarging the array.
            Pair[] pairs = new Pair[25];
            pairs[0] = new Pair("os", "android");
            pairs[1] = new Pair("osVersionName", deviceInfoHelper.getOSVersion());
            pairs[2] = new Pair("osVersion", deviceInfoHelper.getOSVersionCode());
            // The default locale's display language, lower-cased through UtilsKt.toLowerCase.
            pairs[3] = new Pair("deviceLang", UtilsKt.toLowerCase(Locale.getDefault().getDisplayLanguage()));

            // Wrapped in retryPolicy.retry; the lambda returns null when the phone-state
            // permission is not granted (a result of 0 means granted), when no TelephonyManager is
            // available, or when the call throws.
            pairs[4] = new Pair("imei", retryPolicy.retry(() -> {
                Context context = networkInfo.context;
                if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                    try {
                        // API level 26 and above use getImei; lower levels use getDeviceId.
                        if (Build.VERSION.SDK_INT >= 26) {
                            TelephonyManager telephonyManager = (TelephonyManager) networkInfo.telephonyManager.getValue();
                            if (telephonyManager != null) {
                                return telephonyManager.getImei();
                            }
                        } else {
                            TelephonyManager telephonyManager = (TelephonyManager) networkInfo.telephonyManager.getValue();
                            if (telephonyManager != null) {
                                return telephonyManager.getDeviceId();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return null;
            }));
            // The Android ID from Settings.Secure, lower-cased, also fetched through the retry
            // wrapper.
            pairs[5] = new Pair("androidId", retryPolicy.retry(() -> UtilsKt.toLowerCase(Settings.Secure.getString(deviceIdentifiers.context.getContentResolver(), "android_id"))));

            // The lazy advertising info is read twice, once for the ID and once for the limit
            // flag; a null result gives null for both.
            AdvertisingInfo advertisingInfo = (AdvertisingInfo) deviceIdentifiers.advertisingInfo.getValue();
            pairs[6] = new Pair("androidAdId", advertisingInfo == null ? null : advertisingInfo.getAdvertisingId());
            AdvertisingInfo limitAdvertisingInfo = (AdvertisingInfo) deviceIdentifiers.advertisingInfo.getValue();
            pairs[7] = new Pair("limitAdEnabled", limitAdvertisingInfo == null ? null : limitAdvertisingInfo.isLimitAdTrackingEnabled());

            // Both OAID entries come from the same OaidInfo object.
            OaidInfo oaidInfo = deviceIdentifiers.oaidInfo;
            pairs[8] = new Pair("oaid", oaidInfo.oaid);
            pairs[9] = new Pair("limitedOaid", oaidInfo.isLimitedOaidTracking);

            String facebookAttributionId;
            // Queries a content provider for its aid column; a null cursor, an empty cursor or any
            // exception yields null, and a non-null cursor is closed on both of its paths.
            try {
                Cursor cursor = deviceIdentifiers.context.getContentResolver()
                        .query(Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                        new String[]{"aid"}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String attributionId = cursor.getString(cursor.getColumnIndex("aid"));
                        cursor.close();
                        facebookAttributionId = UtilsKt.toLowerCase(attributionId);
                    } else {
                        cursor.close();
                        facebookAttributionId = null;
                    }
                } else {
                    facebookAttributionId = null;
                }
            } catch (Throwable ignored) {
                facebookAttributionId = null;
            }
            pairs[10] = new Pair("facebookAttributionId", facebookAttributionId);

            String manufacturer = Build.MANUFACTURER;
            // Both entries are filled only when Build.MANUFACTURER equals the checked literal
            // exactly (case-sensitive); otherwise both are null, and the limit setting defaults to
            // 2 when it is absent.
            pairs[11] = new Pair("amazonAdvertisingId", "Amazon".equals(manufacturer)
                    ? UtilsKt.toLowerCase(Settings.Secure.getString(deviceIdentifiers.context.getContentResolver(), "advertising_id")) : null);
            pairs[12] = new Pair("amazonLimit", "Amazon".equals(manufacturer)
                    ? Integer.valueOf(Settings.Secure.getInt(deviceIdentifiers.context.getContentResolver(), "limit_ad_tracking", 2)) : null);

            pairs[13] = new Pair("model", deviceInfoHelper.getDeviceModel());
            pairs[14] = new Pair("brand", deviceInfoHelper.getDeviceBrand());
            pairs[15] = new Pair("manufacturer", deviceInfoHelper.getDeviceManufacturer());
            // Raw Build fields are lower-cased before they are stored.
            pairs[16] = new Pair("board", UtilsKt.toLowerCase(Build.BOARD));
            pairs[17] = new Pair("product", UtilsKt.toLowerCase(Build.PRODUCT));
            pairs[18] = new Pair("designName", UtilsKt.toLowerCase(Build.DEVICE));
            pairs[19] = new Pair("displayName", UtilsKt.toLowerCase(Build.DISPLAY));
            pairs[20] = new Pair("bootloaderVersion", UtilsKt.toLowerCase(Build.BOOTLOADER));

            pairs[21] = new Pair("cpuAbi", deviceInfoHelper.getCpuAbiFromSupportedAbis());

            // The MAC address lookup also goes through the retry wrapper.
            pairs[22] = new Pair("macAddress", retryPolicy.retry(() -> networkInfo.getMacAddress()));
            pairs[23] = new Pair("rooted", deviceInfoHelper.isRooted());

            Point screenSize = networkInfo.deviceInfoHelper.getScreenSize();
            // Size bits of screenLayout: 1 = small, 2 = normal, 3 = large, 4 = xlarge
            int sizeBits = 0xf & networkInfo.context.getResources().getConfiguration().screenLayout;
            // The size bits map to the same integers; for example, screenLayout 0x12 gives
            // sizeBits 2 and class 2, while 0 or any other value gives null.
            Integer screenSizeClass = sizeBits == 1 ? Integer.valueOf(1)
                    : sizeBits == 2 ? Integer.valueOf(2)
                    : sizeBits == 3 ? Integer.valueOf(3)
                    : sizeBits == 4 ? Integer.valueOf(4) : null;
            Integer screenWidth = screenSize.x;
            Integer screenHeight = screenSize.y;
            Integer screenDensity = networkInfo.deviceInfoHelper.getScreenDensity();
            String screenOrientation = networkInfo.deviceInfoHelper.getScreenOrientation();
            // Long bits of screenLayout: 16 = not long, 32 = long
            String screenLong = null;
            // Mask 0x30 keeps the long bits; for example, screenLayout 0x22 gives 32, so "long",
            // while a result of 0 leaves screenLong null.
            int longBits = networkInfo.context.getResources().getConfiguration().screenLayout & 0x30;
            if (longBits != 16) {
                if (longBits == 32) {
                    screenLong = "long";
                }
            } else {
                screenLong = "normal";
            }
            // The screen entry is a nested map built by ScreenInfo.toMap from the six values
            // above.
            pairs[24] = new Pair("screen", new ScreenInfo(screenSizeClass, screenWidth, screenHeight, screenDensity,
                    screenOrientation, screenLong).toMap());

            // Kotlin mapOf keeps pair order, so the keys appear in array order.
            return MapsKt.mapOf(pairs);
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged; sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
