package ir.dorravo.parcel;

import com.squareup.moshi.Json;

public enum ReattributionSource {
    @Json(name = "fcmToken")
    FCM_TOKEN,
    @Json(name = "deepLinkReAttribution")
    DEEPLINK_RE_ATTRIBUTION
}
