/*
 * Groups several small configuration lambdas in one class, chosen by code. Code 0 unregisters
 * MetrixBridge; 1 and 2 set field b of a w_2 to a deep-link pattern with a redirectUrl
 * placeholder; 3 assigns o0_2.j to field c of an h_2's a. Code 4 fills h0_2 options that pop up to
 * the HOME route, 5 sets a t0_2's a to false, 6 tests for null, and any other code returns its
 * argument as a String.
 */
package app.webview;

import ir.dorravo.webbridge.MetrixBridge;

import k.n2_2;

import kotlin.Unit;

import s3.h0_2;
import s3.h_2;
import s3.o0_2;
import s3.t0_2;
import s3.w_2;

import kotlin.jvm.functions.Function1;

public final class NavigationConfigurer implements Function1 {
    public final int code;

    public NavigationConfigurer(int code) {
        this.code = code;
    }

    @Override
    public final Object invoke(Object navOptsBuilder) {
        Unit unit = Unit.INSTANCE;
        // The cast inside each case depends on code. Each instance must be invoked with the object
        // type its code expects, or a ClassCastException follows.
        switch (code) {
            case 0:
                MetrixBridge.unregister();
                return unit;
            case 1: {
                w_2 deepLink = (w_2) navOptsBuilder;
                deepLink.b = "https://storefront.example?redirect={redirectUrl}";
                return unit;
            }
            case 2: {
                w_2 deepLink = (w_2) navOptsBuilder;
                deepLink.b = "storefront://payment?redirect={redirectUrl}";
                return unit;
            }
            case 3: {
                h_2 argumentBuilder = (h_2) navOptsBuilder;
                n2_2 argument = argumentBuilder.a;
                argument.c = o0_2.j;
                return unit;
            }
            case 4: {
                h0_2 options = (h0_2) navOptsBuilder;
                NavigationConfigurer popUpToConfigurer = new NavigationConfigurer(5);
                // The route is a constant, so this blank check always passes.
                if (kotlin.text.StringsKt.isBlank("HOME?redirect={redirectUrl}")) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                options.d = "HOME?redirect={redirectUrl}";
                // c is set to -1 alongside the route. e starts out false until the pop-up values
                // below replace it.
                options.c = -1;
                options.e = false;
                t0_2 popUpTo = new t0_2();
                // Running code 5 on a fresh t0_2 leaves its a false, and that value is copied into
                // e. f takes the t0_2's b as it was left.
                popUpToConfigurer.invoke(popUpTo);
                options.e = popUpTo.a;
                options.f = popUpTo.b;
                options.b = true;
                return unit;
            }
            case 5: {
                t0_2 popUpTo = (t0_2) navOptsBuilder;
                popUpTo.a = false;
                return unit;
            }
            case 6:
                // Returns a Boolean that is true only when the argument is null.
                return navOptsBuilder == null;
            default:
                // Any other code, including negative ones, casts the argument to String and
                // returns it.
                return (String) navOptsBuilder;
        }
    }
}
