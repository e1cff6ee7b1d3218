/*
 * Supplies a new WebSessionContext on each provide call, naming the partner Google and building
 * its version from versionInfo fields b and c joined by a dot, so b of 12 and c of 3 give "12.3".
 */
package unnamed;

import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class UserAgentProvider implements ValueProvider {
    public final VersionInfoParcel versionInfo;
    public final WebView webView;

    public UserAgentProvider(VersionInfoParcel versionInfoParcel, WebView webView, boolean z) {
        this.versionInfo = versionInfoParcel;
        this.webView = webView;
    }

    @Override
    public final Object provide() {
        return WebSessionContext.create(PartnerInfo.create("Google", this.versionInfo.b + "." + this.versionInfo.c), this.webView, true);
    }
}
