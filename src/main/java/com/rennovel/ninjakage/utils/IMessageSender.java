/*
 * Platform callbacks the game calls to show interstitial or banner ads and to send an SMS of a
 * given type.
 */
package com.rennovel.ninjakage.utils;

public interface IMessageSender
{
	public static final int TYPE_REVIVAL = 1;
	public static final int TYPE_ACTIVE = 2;
	public void showInterstitial();
	public void showBannerAds(boolean isShow);
	void sendSMS(int type, String noidung, String imei);

}
