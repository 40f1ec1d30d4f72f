package com.vellevo.ninjakage;

public final class R {
	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int circleCrop = 0x7f010003;
		public static final int imageAspectRatio = 0x7f010004;
		public static final int imageAspectRatioAdjust = 0x7f010005;
	}
	public static final class drawable {
		public static final int btn_close_popup = 0x7f020000;
		public static final int ic_launcher = 0x7f020001;
		public static final int placeholder = 0x7f020002;
		public static final int popup_dialog_ads_default = 0x7f020003;
	}
	public static final class id {
		public static final int adjust_height = 0x7f030000;
		public static final int adjust_width = 0x7f030001;
		public static final int close_popup = 0x7f030002;
		public static final int none = 0x7f030003;
		public static final int popupLayout = 0x7f030004;
		public static final int popup_content = 0x7f030005;
		public static final int popup_dialog_ads_text = 0x7f030006;
		public static final int popup_dialog_btnNo = 0x7f030007;
		public static final int popup_dialog_btnYes = 0x7f030008;
		public static final int popup_dialog_imgbtn1 = 0x7f030009;
		public static final int popup_dialog_imgbtn2 = 0x7f03000a;
		public static final int popup_imgview = 0x7f03000b;
		public static final int popup_main = 0x7f03000c;
	}
	public static final class integer {
		public static final int google_play_services_version = 0x7f040000;
	}
	public static final class layout {
		public static final int activity_popup_img = 0x7f050000;
		public static final int main = 0x7f050001;
		public static final int popup_dialog_ads = 0x7f050002;
	}
	public static final class string {
		public static final int accept = 0x7f060000;
		public static final int app_name = 0x7f060001;
		public static final int auth_google_play_services_client_facebook_display_name = 0x7f060002;
		public static final int auth_google_play_services_client_google_display_name = 0x7f060003;
		public static final int common_google_play_services_unknown_issue = 0x7f060004;
		public static final int create_calendar_message = 0x7f060005;
		public static final int create_calendar_title = 0x7f060006;
		public static final int decline = 0x7f060007;
		public static final int store_picture_message = 0x7f060008;
		public static final int store_picture_title = 0x7f060009;
	}
	public static final class style {
		public static final int Theme_IAPTheme = 0x7f070000;
	}
	public static final class styleable {
		public static final int[] AdsAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] LoadingImageView = {
			0x7f010003, 0x7f010004, 0x7f010005
		};
		public static final int LoadingImageView_circleCrop = 0;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 2;
	}
}
