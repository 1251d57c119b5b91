/*
 * Each constant carries the same string twice: as Moshi's @Json name for JSON and as presentName
 * for toString(), so printing SESSION_START gives sessionStart.
 */
package ir.dorravo.parcel;

import com.squareup.moshi.Json;

/**
 * Type of an event.
 */
public enum EventType {
    @Json(name = "sessionStart")
    SESSION_START("sessionStart"),

    @Json(name = "sessionStop")
    SESSION_STOP("sessionStop"),

    @Json(name = "custom")
    CUSTOM_EVENT("custom"),

    @Json(name = "revenue")
    REVENUE_EVENT("revenue"),

    @Json(name = "metrixMessage")
    SYSTEM_EVENT("metrixMessage");

    private final String presentName;

    EventType(String name) {
        this.presentName = name;
    }

    @Override
    public String toString() {
        return presentName;
    }
}
