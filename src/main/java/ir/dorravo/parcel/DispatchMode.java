/*
 * Three dispatch modes, serialized by Moshi as the lowercase names in their @Json annotations.
 */
package ir.dorravo.parcel;

import com.squareup.moshi.Json;

public enum DispatchMode {
    @Json(name = "whenever")
    WHENEVER,
    @Json(name = "buffer")
    BUFFER,
    @Json(name = "immediate")
    IMMEDIATE
}
