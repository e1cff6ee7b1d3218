/*
 * Static helpers that fetch load and show config builders from an InterstitialAdApi through its
 * buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public final class InterstitialAdConfigs {
   public static Ad.LoadConfigBuilder getLoadConfigBuilder(InterstitialAdApi api) {
      return api.buildLoadAdConfig_2();
   }

   public static FullScreenAd.ShowConfigBuilder getShowConfigBuilder(InterstitialAdApi api) {
      return api.buildShowAdConfig_2();
   }
}
