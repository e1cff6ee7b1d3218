// Stand-in for the bundled OMID web session context (not served by any registry): keeps the partner, web view and flag.
package unnamed;

import android.webkit.WebView;

public final class WebSessionContext {
    public final PartnerInfo partnerInfo;
    public final WebView webView;
    public final boolean enabled;

    private WebSessionContext(PartnerInfo partnerInfo, WebView webView, boolean enabled) {
        this.partnerInfo = partnerInfo;
        this.webView = webView;
        this.enabled = enabled;
    }

    public static WebSessionContext create(PartnerInfo partnerInfo, WebView webView, boolean enabled) {
        return new WebSessionContext(partnerInfo, webView, enabled);
    }
}
