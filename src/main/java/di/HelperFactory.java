/*
 * Provider that constructs a new HelperObject on each get() call.
 */
package di;

import injectors.HelperObject;

public final class HelperFactory implements dagger.internal.Provider {

    public HelperFactory() {
    }

    @Override
    public Object get() {
        return new HelperObject();
    }
}
