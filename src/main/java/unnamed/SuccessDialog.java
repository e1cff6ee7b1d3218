/*
 * Shows a non-cancelable result dialog whose message highlights a count, animates its masks and
 * tick when shown, and 900 ms later fills the ad container with the ad given to setAds. setCount
 * must come before the first show, since onCreate reads the count then, and setAds before the
 * delayed populateAd runs. A native ad wins over the banner AdView, and whether it has a store
 * picks the install-style or content-style layout; getShownAd then reports what was displayed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvavik.hexise.uninst.R;
import com.renvavik.hexise.uninst.TickView;
import com.renvavik.hexise.uninst.Uninstaller;

public class SuccessDialog extends Dialog {

  /**
   * Substituted for {0} in the message during onCreate; later changes do not update a dialog that
   * is already created.
   */
  private int count;
  private AdContent nativeAd;
  private AdView adView;
    /**
     * Loaded in onCreate and started on maskRight by the show listener, which relies on onCreate
     * having run first.
     */
    private Animation bowAnimation;
  private View maskRight;

    private TickView tickView;
    /**
     * Null until populateAd displays an ad, then the nativeAd or adView object shown; reset at the
     * start of every populateAd.
     */
    private Object shownAd = null;

    public SuccessDialog(Uninstaller uninstaller) {
    super(uninstaller);
    // Must precede setContentView, which happens later in onCreate, or the window rejects the
    // feature request.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Back and outside touches do not close the dialog; the done button calls dismiss.
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    setOnShowListener(new OnShowListener() {
      @Override public void onShow(DialogInterface dialog) {
          // Replaces the mask animation started in onCreate with the bow animation.
          maskRight.startAnimation(bowAnimation);
          tickView.animateTick();
          // The ad is filled 900 ms after showing, posted on the tick view, so it appears after
          // the tick starts animating.
          tickView.postDelayed(new Runnable() {
            @Override public void run() {
              populateAd();
            }
          }, 900);
      }
    });
  }

    public Object getShownAd() {
        return shownAd;
    }

  /**
   * Width is the screen width times the platform minimum dialog width fraction, major in landscape
   * and minor otherwise; with 1080 px and a fraction of 0.65, Math.round gives 702 px. Height
   * wraps content, and nothing happens without a window.
   */
  @SuppressLint("PrivateResource") public final void updateWidth(Configuration configuration) {
    Resources resources = getContext().getResources();
    float widthSize = UiUtils.getFraction(resources, configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? android.R.dimen.dialog_min_width_major : android.R.dimen.dialog_min_width_minor);
    int width = Math.round(resources.getDisplayMetrics().widthPixels * widthSize);
    if (getWindow() != null) {
      getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * Only recomputes the width for the given configuration; content and ads are left as they are.
   */
  public void applyConfiguration(Configuration configuration) {
    updateWidth(configuration);
  }

  /**
   * Binds a native ad that has a store into the install_ad layout: each asset view is registered,
   * then filled or hidden, and the ad is attached last.
   */
  public final void inflateNativeAdWithStore(LinearLayout adContainer, AdContent ad) {
    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.install_ad, null);
    adContainer.addView(adView);

    // contentEquals throws on a null store, so the ad must carry one, as populateAd ensures; the
    // result picks the badge image or the plain store text.
    boolean isGooglePlay = "Google Play".contentEquals(ad.getStore());

    adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
    adView.setBodyView(adView.findViewById(R.id.native_ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.native_ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.native_ad_icon));
    adView.setPriceView(adView.findViewById(R.id.native_ad_price));
    adView.setStarRatingView(adView.findViewById(R.id.native_ad_rating));
    adView.setStoreView(adView.findViewById(isGooglePlay ? R.id.native_ad_store_badge : R.id.native_ad_store_text));

    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
    ((TextView) adView.getBodyView()).setText(ad.getBody());
    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

    if (ad.getIcon() != null) {
      ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
    }

    View callToActionContainer = adView.findViewById(R.id.native_ad_button_container);
    // Call-to-action background: a rounded rectangle in button_normal with a corner radius of 2
    // converted by UiUtils.toPixels.
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(ResourceCompat.getColor(getContext(), R.color.button_normal));
    shape.setCornerRadius(UiUtils.toPixels(getContext().getResources(), 2));
    callToActionContainer.setBackgroundDrawable(shape);

    MediaView media = (MediaView) adView.findViewById(R.id.native_ad_media);
    adView.setMediaView(media);
    media.setMediaContent(ad.getMediaContent());
    // Images the media view adds later get adjustViewBounds, so they keep their aspect ratio
    // inside the layout.
    media.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
          ((ImageView) child).setAdjustViewBounds(true);
        }
      }

      @Override public void onChildViewRemoved(View parent, View child) {

      }
    });

    // A missing price hides both the price view and its splitter, so no separator is left on its
    // own.
    if (ad.getPrice() == null) {
      adView.getPriceView().setVisibility(View.GONE);
      adView.findViewById(R.id.native_ad_price_splitter).setVisibility(View.GONE);
    } else {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) adView.getPriceView()).setText(ad.getPrice());
    }

    if (ad.getStarRating() == null) {
      adView.getStarRatingView().setVisibility(View.GONE);
    } else {
      ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    if (ad.getStore() == null) {
      adView.findViewById(R.id.native_ad_store_badge).setVisibility(View.GONE);
      adView.findViewById(R.id.native_ad_store_text).setVisibility(View.GONE);
    } else {
      // For Google Play the badge is the store view and its image is tinted with the secondary
      // text color; any other store hides the badge and shows the store name as text.
      if (isGooglePlay) {
        adView.findViewById(R.id.native_ad_store_text).setVisibility(View.GONE);
        ((ImageView) adView.findViewById(R.id.native_ad_store_badge_text)).setColorFilter(ResourceCompat.getColor(getContext(), R.color.secondaryTextColor));
        adView.getStoreView().setVisibility(View.VISIBLE);
      } else {
        adView.findViewById(R.id.native_ad_store_badge).setVisibility(View.GONE);
        adView.getStoreView().setVisibility(View.VISIBLE);
        ((TextView) adView.getStoreView()).setText(ad.getStore());
      }
    }

    // Attached after every asset view is registered, so the ad view knows all of them when the ad
    // is set.
    adView.setNativeAd(ad);
  }

  /**
   * Binds a native ad without a store into the content_ad layout, which shows the advertiser name
   * and uses the logo view as the icon; otherwise it follows the store variant.
   */
  public final void inflateContentAd(LinearLayout adContainer, AdContent ad) {
    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.content_ad, null);
    adContainer.addView(adView);

    adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
    adView.setBodyView(adView.findViewById(R.id.native_ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.native_ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.native_ad_logo));
    adView.setAdvertiserView(adView.findViewById(R.id.native_ad_advertiser));

    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
    ((TextView) adView.getBodyView()).setText(ad.getBody());
    ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
    ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());

    View callToActionContainer = adView.findViewById(R.id.native_ad_button_container);
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(ResourceCompat.getColor(getContext(), R.color.button_normal));
    shape.setCornerRadius(UiUtils.toPixels(getContext().getResources(), 2));
    callToActionContainer.setBackgroundDrawable(shape);

    MediaView media = (MediaView) adView.findViewById(R.id.native_ad_media);
    adView.setMediaView(media);
    media.setMediaContent(ad.getMediaContent());
    media.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
          ((ImageView) child).setAdjustViewBounds(true);
        }
      }

      @Override public void onChildViewRemoved(View parent, View child) {

      }
    });

    AdContent.Image icon = ad.getIcon();

    // Without an icon, the logo and its splitter are hidden together.
    if (icon == null) {
      adView.getIconView().setVisibility(View.GONE);
      adView.findViewById(R.id.native_ad_logo_splitter).setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    adView.setNativeAd(ad);
  }

  /**
   * Moves a banner into the container: the container is emptied and the view detached from any old
   * parent first, because addView throws IllegalStateException for a view that already has one.
   * Failures are logged and swallowed.
   */
  public final void addAdView(LinearLayout adContainer, AdView adView) {
    try {
      // Make sure there is no parent...
      adContainer.removeAllViews();
      if (adView.getParent() != null) {
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
      adContainer.addView(adView);
    } catch (Throwable thr) {
      UiUtils.logError(thr);
    }
  }

  /**
   * Either may be null; populateAd shows nativeAd when present and adView only otherwise.
   */
  public void setAds(AdContent nativeAd, AdView adView) {
    this.nativeAd = nativeAd;
    this.adView = adView;
  }

  public void setCount(int count) {
    this.count = count;
  }

  /**
   * Clears the container and shownAd, then shows nativeAd with the store or content layout, else
   * adView; with neither, the container stays empty. Any throwable is logged, and if it happens
   * before the assignment, shownAd stays null.
   */
  public void populateAd() {
    try {
      LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);
      adContainer.removeAllViews();
        shownAd = null;

      if (nativeAd != null) {
        if (nativeAd.getStore() != null) {
          // store provided
          inflateNativeAdWithStore(adContainer, nativeAd);
            shownAd = nativeAd;
        } else {
          // store not provided
          inflateContentAd(adContainer, nativeAd);
            shownAd = nativeAd;
        }
        return;
      }

      if (adView != null) {
        addAdView(adContainer, adView);
          shownAd = adView;
        return;
      }
    } catch (Throwable thr) {
      UiUtils.logError(thr);
    }
  }

  @SuppressLint("InflateParams") @Override public void onCreate(Bundle savedInstanceState) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View content = inflater.inflate(R.layout.prompt, null, false);

    Button doneButton = (Button) content.findViewById(R.id.done);
    doneButton.setText(R.string.done);
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

      tickView = (TickView) content.findViewById(R.id.tick);
    View maskLeft = content.findViewById(R.id.mask_left);
    maskRight = content.findViewById(R.id.mask_right);

    bowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.success_bow_roate);
    // The loaded resource must be an AnimationSet with at least two children: the first drives the
    // left mask, the second the right mask until onShow replaces it.
    AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.success_mask_layout);
    maskLeft.startAnimation(animationSet.getAnimations()
        .get(0));
    maskRight.startAnimation(animationSet.getAnimations()
        .get(1));

    View bow = content.findViewById(R.id.success_bow);

    // Bow and circle are transparent ovals with a 3-unit stroke, in button_normal and
    // color_accent_alpha respectively.
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.OVAL);
    shape.setColor(Color.TRANSPARENT);
    shape.setStroke(UiUtils.toPixelSize(getContext().getResources(), 3),
        getContext().getResources().getColor(R.color.button_normal));
    bow.setBackgroundDrawable(shape);

    View circle = content.findViewById(R.id.success_circle);

    GradientDrawable circleShape = new GradientDrawable();
    circleShape.setShape(GradientDrawable.OVAL);
    circleShape.setColor(Color.TRANSPARENT);
    circleShape.setStroke(UiUtils.toPixelSize(getContext().getResources(), 3),
        getContext().getResources().getColor(R.color.color_accent_alpha));
    circle.setBackgroundDrawable(circleShape);

    TextView messageLabel = (TextView) content.findViewById(R.id.message);

    String messageText = getContext().getString(R.string.uninstallResult);
    // The placeholder index is taken before replacing, so the span starts at the inserted count:
    // for "Removed {0} apps" and count 12, start is 8, the text becomes "Removed 12 apps" and the
    // yellow span covers 8 to 10. The string must contain {0}.
    int start = messageText.indexOf("{0}");
    String countString = Integer.toString(count);
    messageText = messageText.replace("{0}", countString);
    int color = getContext().getResources().getColor(R.color.yellow);
    Spannable spannable = new SpannableString(messageText);
    spannable.setSpan(new ForegroundColorSpan(color), start, start + countString.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    messageLabel.setText(spannable);



    setContentView(content);

    super.onCreate(savedInstanceState);

    if (getWindow() != null) {
      // Keeps the keyboard hidden while this dialog is up.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
  }

  /**
   * super.show creates the dialog on its first call, running onCreate, so width and background go
   * to a window that already has content; the width is recomputed on every show.
   */
  @Override public void show() {
    super.show();

    updateWidth(getContext().getResources().getConfiguration());

    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
    }
  }
}
