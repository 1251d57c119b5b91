package appcontext;

import android.content.Context;

/**
 * Holds the application's context for the components.
 */
public final class ApplicationContextHolder {
    public final Context context;

    public ApplicationContextHolder(Context context) {
        this.context = context;
    }
}
