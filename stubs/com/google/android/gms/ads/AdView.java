/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members
 * that MainActivity calls. Ads load at once and report to their listener; nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * loadAd requests nothing here; the real banner fetches one.
 */
public class AdView extends View {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/** Takes the banner's size in dp, as the layout is measured. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
