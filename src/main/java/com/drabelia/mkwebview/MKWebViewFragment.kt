package com.drabelia.mkwebview

/**
 * The WebView (non-X5) page fragment. The app's [com.drabelia.c30Online.main.WebViewFragment] is
 * this fragment (same config key "config", JsBridge handlers, tool popup and layout
 * fragment_mkwebview), so the name points at it instead of keeping a second copy.
 */
typealias MKWebViewFragment = com.drabelia.c30Online.main.WebViewFragment
