/*
 * Base for stamps whose value is a JSON array. Subclasses supply a list of maps, and writeJson
 * writes each map as one array element through JsonUtils.
 */
package ir.dorravo.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ListStamp extends Stamp {
    public abstract List<Map<String, Object>> collectMaps();

    @Override
    public void writeJson(Moshi moshi, JsonWriter writer) throws java.io.IOException {
        List<Map<String, Object>> list = collectMaps();
        writer.beginArray();
        // The cast requires collectMaps to return an ArrayList; any other List implementation
        // fails here with ClassCastException.
        for (Map<String, Object> map : (ArrayList<Map<String, Object>>) list) {
            JsonUtils.writeJson(moshi, writer, map);
        }
        writer.endArray();
    }
}
