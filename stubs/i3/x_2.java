/*
 * Stand-in for AndroidX's component Activity: a plain Activity that hands activity results,
 * permission results and the back press to the handlers registered on it.
 */
package i3;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives every activity and permission result to all registered handlers, which filter by request
 * code; AndroidX's ComponentActivity routes them through its result registry.
 */
public class x_2 extends Activity {
    public interface ResultHandler {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionsHandler {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public final List<ResultHandler> resultHandlers = new ArrayList<>();
    public final List<PermissionsHandler> permissionsHandlers = new ArrayList<>();
    public Runnable backHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ResultHandler handler : new ArrayList<>(resultHandlers)) {
            handler.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (PermissionsHandler handler : new ArrayList<>(permissionsHandlers)) {
            handler.onResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.run();
        } else {
            super.onBackPressed();
        }
    }
}
