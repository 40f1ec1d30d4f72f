/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members
 * that MainActivity calls. Ads load at once and report to their listener; nothing is shown. */
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getType and getAmount.
 */
public interface RewardItem {
}
