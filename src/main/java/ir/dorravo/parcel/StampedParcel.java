/*
 * A parcel that also carries a list of stamps. It takes the id, time and events of an existing
 * parcel, and when written as JSON it adds a metaData object after the parcel's own fields.
 */
package ir.dorravo.parcel;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.messaging.Parcel;
import ir.dorravo.stamp.Stamp;

import java.io.IOException;
import java.util.List;

public final class StampedParcel extends Parcel {
    public final List<Stamp> stamps;

    public StampedParcel(Parcel parcel, List<? extends Stamp> stamps) {
        super(parcel.getId(), parcel.getTime(), parcel.events);
        // The list reference is stored as given; the unchecked cast only widens the element type.
        this.stamps = (List<Stamp>) stamps;
    }

    @Override
    public void writeJson(Moshi moshi, JsonWriter writer) throws IOException {
        super.writeJson(moshi, writer);
        writer.name("metaData");
        writer.beginObject();
        // Stamps are written in list order; each stamp type's name becomes a key, and the stamp
        // writes its value right after that key.
        for (Stamp stamp : this.stamps) {
            writer.name(stamp.getType().getStampName());
            stamp.writeJson(moshi, writer);
        }
        writer.endObject();
    }
}
