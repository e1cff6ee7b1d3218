// Stand-in for Facebook Audience Network's FullScreenAd (not served by any registry): only the nested type the fragments use.
package com.facebook.ads;

public interface FullScreenAd {
    interface ShowConfigBuilder {
    }
}
