// Stand-in for Google Mobile Ads' native ad (the ad service is not served by any registry): the
// assets SuccessDialog shows. The ad service hands these in; this project creates none.
package unnamed;

import android.graphics.drawable.Drawable;

public interface AdContent {
    String getHeadline();

    String getBody();

    String getCallToAction();

    String getAdvertiser();

    String getStore();

    String getPrice();

    Double getStarRating();

    Image getIcon();

    Object getMediaContent();

    interface Image {
        Drawable getDrawable();
    }
}
