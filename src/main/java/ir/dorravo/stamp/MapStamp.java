/*
 * Base for stamps whose value is a single JSON object: writeJson takes the subclass's getValues
 * map and writes it through JsonUtils.
 */
package ir.dorravo.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.JsonUtils;

import java.util.Map;

public abstract class MapStamp extends BaseMapStamp {

    @Override
    public void writeJson(Moshi moshi, JsonWriter writer) {
        // getValues is called on every write, so each write reflects the values at that moment.
        Map<String, Object> map = getValues();
        JsonUtils.writeJson(moshi, writer, map);
    }
}
