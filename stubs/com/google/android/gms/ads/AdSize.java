/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members
 * that MainActivity calls. Ads load at once and report to their listener; nothing is shown. */
package com.google.android.gms.ads;

public class AdSize {
	/** The standard banner, 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);
	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
