/*
 * Instance wrappers that pass a web view and script, optionally with URL patterns and a listener,
 * straight to static ut0 methods.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import unnamed.ut0;

public class i {
    public void a(WebView webView, String script) {
        ut0.h(webView, script);
    }

    public void a(WebView webView, String script, Set<String> urlRegexes, ut0.a listener) {
        ut0.a(webView, script, urlRegexes, listener);
    }
}
