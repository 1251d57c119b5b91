package s;

public final class g_2 extends t9.i_2 implements z9.e_2 {

    public final j_2 b;

    public g_2(j_2 owner, r9.e_2 continuation) {
        super(2, continuation);
        b = owner;
    }

    @Override
    public final r9.e_2 create(Object value, r9.e_2 continuation) {
        return new g_2(b, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // Runs the body synchronously and returns the unit value, whatever invokeSuspend produces.
        g_2 coroutine = (g_2) create((ka.y_2) scope, (r9.e_2) continuation);
        n9.o_2 unit = n9.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.squareup.moshi.y_2.q0(result);
        j_2 ownerTemp = b;
        // Runs only once per owner. A is set even when no request exists, so later calls do
        // nothing.
        if (ownerTemp.A == null) {
            u.c_2 data = new u.c_2();
            u.g_2 request = ownerTemp.p;
            // Without a request the data object is still stored, but nothing is launched.
            if (request != null) {

                b6.g_2.A(ownerTemp.g0(), null, 0, new a_2(request, data, null), 3);
            }
            ownerTemp.A = data;
        }
        return n9.o_2.a;
    }
}
