/*
 * Stand-in for Navigation's deep-link builder: its uri pattern, and the matching of an address
 * against it that fills in the pattern's {arguments} from the address's query.
 */
package s3;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class w_2 {
    public String b;

    /** The arguments the address gives, or null when it is not this deep link. */
    public Map<String, String> match(Uri address) {
        Uri pattern = Uri.parse(b);
        if (!Objects.equals(pattern.getScheme(), address.getScheme())
                || !Objects.equals(pattern.getAuthority(), address.getAuthority())
                || !path(pattern).equals(path(address))) {
            return null;
        }
        Map<String, String> arguments = new LinkedHashMap<>();
        for (String name : pattern.getQueryParameterNames()) {
            String placeholder = pattern.getQueryParameter(name);
            String value = address.getQueryParameter(name);
            if (placeholder != null && placeholder.startsWith("{") && placeholder.endsWith("}") && value != null) {
                arguments.put(placeholder.substring(1, placeholder.length() - 1), value);
            }
        }
        return arguments;
    }

    private static String path(Uri uri) {
        String path = uri.getPath();
        return path == null || path.equals("/") ? "" : path;
    }
}
