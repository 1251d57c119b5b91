package di;

import injectors.HelperObject;

public final class HelperFactory implements l8.c_2 {

    public HelperFactory() {
    }

    @Override
    public Object get() {
        // Creates a new HelperObject on every call.
        return new HelperObject();
    }
}
