/*
 * Creates and configures a WebView when invoked with a Context. It first publishes functions over
 * the new view into the shared scriptEvaluator, canGoBack and goBack values, which other code
 * reads to run scripts and to navigate back. It then enables cookies, JavaScript, DOM storage, and
 * file and content access. It attaches the optional JavaScript bridge, a download listener, a
 * PageClient and a ChromeClient built from the stored callbacks. Finally it registers the view
 * with MetrixBridge and returns it.
 */
package app.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b.o_2;

import f0.o1_2;

import i3.x_2;

import ir.dorravo.webbridge.MetrixBridge;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewFactory implements Function1 {
    public final Pair jsBridge;
    public final o1_2 scriptEvaluator;
    public final o1_2 canGoBack;
    public final o1_2 goBack;
    public final Function1 onDownloadStart;
    public final Function0 onError;
    public final Function0 onFinished;
    public final Function1 onUrlLoading;
    public final o_2 fileChooserLauncher;
    public final o1_2 fileCallback;
    public final x_2 permissionActivity;

    public WebViewFactory(Pair jsBridge, o1_2 scriptEvaluator, o1_2 canGoBack, o1_2 goBack,
            Function1 onDownloadStart, Function0 onError, Function0 onFinished, Function1 onUrlLoading, o_2 fileChooserLauncher,
            o1_2 fileCallback, x_2 permissionActivity) {
        this.jsBridge = jsBridge;
        this.scriptEvaluator = scriptEvaluator;
        this.canGoBack = canGoBack;
        this.goBack = goBack;
        this.onDownloadStart = onDownloadStart;
        this.onError = onError;
        this.onFinished = onFinished;
        this.onUrlLoading = onUrlLoading;
        this.fileChooserLauncher = fileChooserLauncher;
        this.fileCallback = fileCallback;
        this.permissionActivity = permissionActivity;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        WebView view = new WebView(context);

        // Both scriptEvaluator and canGoBack receive a PageFunctions over this view, each as its
        // own instance.
        scriptEvaluator.setValue(new PageFunctions(view));

        canGoBack.setValue(new PageFunctions(view));

        goBack.setValue(new GoBackAction(view));

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are set per view, so this call needs the new instance, while the
        // first call sets the global flag.
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true);

        // MATCH_PARENT in both directions makes the view fill its container.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // the bridge pair holds the interface object and its JavaScript name
        if (jsBridge != null) {
            // getSecond must be a String or the cast throws.
            view.addJavascriptInterface(jsBridge.getFirst(), (String) jsBridge.getSecond());
        }

        view.setDownloadListener(new DownloadStartListener(onDownloadStart));
        view.setWebViewClient(new PageClient(onError, onFinished, onUrlLoading));
        view.setWebChromeClient(new ChromeClient(fileChooserLauncher, fileCallback, permissionActivity));
        // Registration happens after all clients are attached. Code 0 of NavigationConfigurer
        // undoes it with unregister.
        MetrixBridge.registerAndGetInstance(view);
        return view;
    }
}
