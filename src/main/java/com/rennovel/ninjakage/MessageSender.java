/*
 * Maps the game's IMessageSender calls onto MainActivity. Payment code 1 starts a rewarded video,
 * other codes do nothing, and banner toggles are posted to the activity's handler.
 */
package com.rennovel.ninjakage;

import com.rennovel.ninjakage.utils.IMessageSender;

public class MessageSender implements IMessageSender {
	
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";
	
	
	MainActivity main;
	
	public MessageSender(MainActivity main) {
		this.main = main;
	}

	@Override
	public void sendSMS(int payment, String masking, String sms) {
		if(payment == 1)
		{
			main.showRewardedVideo();
		}
	
	}

	@Override
	public void showBannerAds(boolean isShow) {
		MainActivity.adsHandler.post(isShow ? main.showAdsRunnable : main.unshowAdsRunnable);
	}

	@Override
	public void showInterstitial() {
		main.showInterstitial();
	}

}
