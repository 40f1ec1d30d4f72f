/*
 * Hosts the libGDX game inside an Android activity and connects ad display to it. onCreate
 * prepares the rewarded video, builds the game with a MessageSender pointing back here, then lays
 * a bottom-centred banner over the game view and prepares the interstitial. Game code reaches the
 * ad methods only through MessageSender, and the ad work is posted to the static handler. When a
 * reward is granted, it is posted back to the render thread as handleSuccess(1), which revives the
 * player.
 */
package com.rennovel.ninjakage;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AndroidApplication implements RewardedVideoAdListener{
	protected AdView adMobView;
	/**
	 * Built with the looper of the thread that initializes this class. MessageSender and the show
	 * methods post view and ad work through it instead of running it on the render thread.
	 */
	public static Handler adsHandler = new Handler();
	public NinjaKage ninjaKage;
private InterstitialAd interstitial;
private RewardedVideoAd mRewardedVideoAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ads SDK is initialized before the rewarded instance is fetched, and loading starts
		// at once so a video may be ready by the time the game asks for one.
		MobileAds.initialize(this, "YOUR_REWARDED_AD_UNIT_ID");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		ninjaKage = new NinjaKage();
		ninjaKage.setMessageSender(new MessageSender(this));
		// initialize sets the game view as the content view, so addContentView below stacks the
		// banner on top of it.
		initialize(ninjaKage, cfg);
		adMobView = new AdView(this);
		adMobView.setAdSize(AdSize.BANNER);
		adMobView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// The banner stays empty until showAds requests an ad.
		addContentView(adMobView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		initInterstitialAd();
	
	
  
	}
	
	private void initInterstitialAd() {
	    // The interstitial is shown as soon as it has loaded
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    interstitial.setAdListener(new AdListener(){
	        
	        @Override
	        public void onAdLoaded() {
	            interstitial.show();
	        }
	    });
	}
	
	
	 /**
	  * Kept as fields so MessageSender can post these same instances on every banner toggle.
	  */
	 final Runnable unshowAdsRunnable = new Runnable() {
			@Override
		    public void run() {
				unshowAds();
		    }
		};
		final Runnable showAdsRunnable = new Runnable() {
			@Override
		    public void run() {
				showAds();
		    }
		};


@Override
public void onRewardedVideoAdClosed() {
	// Requests the next video as soon as one closes, so a later showRewardedVideo can find a
	// loaded ad. A failed load is not retried from the empty callback below.
	loadRewardedVideoAd();
    
}

@Override
public void onRewardedVideoAdFailedToLoad(int errorCode) {
    
}

@Override
public void onRewardedVideoAdLeftApplication() {
    
}

@Override
public void onRewardedVideoAdLoaded() {
    
}

@Override
public void onRewardedVideoAdOpened() {
    
}

@Override
public void onRewarded(RewardItem item) {
	// Request code 1 is the revival path in NinjaKage.handleSuccess. It runs on the render thread,
	// which owns the level and HUD state.
	postRunnable(new Runnable() {
		@Override
		public void run() {
			ninjaKage.handleSuccess(1);
		}
	});
    
}

@Override
public void onRewardedVideoStarted() {
    
}

@Override
protected void onDestroy() {
	// Releases the rewarded ad before the activity is torn down.
	mRewardedVideoAd.destroy(this);
	super.onDestroy();
}

private void loadRewardedVideoAd(){
	mRewardedVideoAd
    .loadAd("YOUR_REWARDED_AD_UNIT_ID",
    new AdRequest.Builder().build());
}

/**
 * Runs on the handler thread. When no video has loaded, nothing is shown and handleSuccess is
 * never reached.
 */
public void showRewardedVideo()
{
	
	adsHandler.post(new Runnable() {
		@Override
		public void run() {
				
			 if (mRewardedVideoAd.isLoaded()) {
		            mRewardedVideoAd.show();
		        }
			}
	});

}


		/**
		 * Each call makes the banner visible and requests a fresh ad for it.
		 */
		private void showAds(){
			adMobView.setVisibility(View.VISIBLE);
			adMobView.setEnabled(true);
			AdRequest adRequest = new AdRequest.Builder().build();
			
			adMobView.loadAd(adRequest);
			adMobView.refreshDrawableState();
		}
		
		/**
		 * Hides and disables the banner without releasing the ad it holds.
		 */
		private void unshowAds(){
			adMobView.setVisibility(View.INVISIBLE);
			adMobView.setEnabled(false);
		}
		/**
		 * Only starts a load; the listener set in initInterstitialAd displays the ad once it
		 * arrives.
		 */
		public void showInterstitial(){
			 adsHandler.post(new Runnable() {
				@Override
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();
			 		interstitial.loadAd(adRequest);
				}
			});
		}
}
