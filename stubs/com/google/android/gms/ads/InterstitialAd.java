/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members
 * that MainActivity calls. Ads load at once and report to their listener; nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		shown = false;
		// Reports loaded at once, unlike the asynchronous SDK.
		if (listener != null) listener.onAdLoaded();
	}

	public void show() {
		shown = true;
	}

	public boolean isShown() {
		return shown;
	}
}
