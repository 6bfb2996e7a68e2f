// Stand-in for the Facebook Audience Network native ad (not served here): called members only.
// It answers as the network does offline: after loadAd returns, on the main thread, onError,
// unless destroy came first.
// Only a test's own call to deliverNextAd makes the next loadAd deliver an ad with the given texts.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

	/** An ad image, known by its address; offline there is nothing to download. */
	public static class Image {
		final String url;

		public Image(String url) {
			this.url = url;
		}
	}

	private static String[] nextAd;

	private final String placementId;
	private AdListener listener;
	private String[] texts;
	private List<View> registeredViews;

	public NativeAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	/** For tests only: the next loadAd delivers an ad with these texts instead of failing. */
	public static void deliverNextAd(String title, String socialContext, String body, String callToAction) {
		nextAd = new String[] {title, socialContext, body, callToAction};
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Never contacts the network: without a queued deliverNextAd, the load always ends in
	 * NETWORK_ERROR, unlike the real ad, which can load one.
	 */
	public void loadAd() {
		final String[] delivered = nextAd;
		nextAd = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (delivered == null) {
					listener.onError(NativeAd.this, AdError.NETWORK_ERROR);
				} else {
					texts = delivered;
					listener.onAdLoaded(NativeAd.this);
				}
			}
		});
	}

	public String getAdTitle() {
		return texts == null ? null : texts[0];
	}

	public String getAdSocialContext() {
		return texts == null ? null : texts[1];
	}

	public String getAdBody() {
		return texts == null ? null : texts[2];
	}

	public String getAdCallToAction() {
		return texts == null ? null : texts[3];
	}

	public Image getAdIcon() {
		return new Image("offline://" + placementId + "/icon");
	}

	/** Offline no image can be fetched, so the view keeps what it shows. */
	public static void downloadAndDisplayImage(Image image, ImageView view) {
		view.setContentDescription(image.url);
	}

	/**
	 * Ignores view and never calls onLoggingImpression, whereas the real ad logs impressions and
	 * opens the advertiser's destination on a click.
	 */
	public void registerViewForInteraction(View view, List<View> clickableViews) {
		registeredViews = clickableViews;
		for (View clickable : clickableViews) {
			clickable.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdClicked(NativeAd.this);
				}
			});
		}
	}

	/** Releases the ad: a pending load no longer reports, and the registered views stop reaching the listener. */
	public void destroy() {
		listener = null;
		if (registeredViews != null) {
			for (View clickable : registeredViews) {
				clickable.setOnClickListener(null);
			}
			registeredViews = null;
		}
	}
}
