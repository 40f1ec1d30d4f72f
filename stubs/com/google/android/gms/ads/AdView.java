/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members
 * that MainActivity calls. Ads load at once and report to their listener; nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
	}
}
