/*
 * Shows the tone controls: a seek bar, three preset radio buttons and a power image that together
 * pick a frequency and start or stop MyService, which plays it. Every frequency change goes
 * through applyFrequency, which puts hz and khz into the shared settings object, saves it through
 * SettingsStore and moves the seek bar, so the service reads the new value on its next start.
 * While the service runs, each change restarts it. onCreate also loads a native ad, falling back
 * to a banner and then to AdHelper, and logs user actions through the app events logger; lifecycle
 * methods keep the power image in step with whether the service is running.
 */
package com.beltavex.antimosquitofreepro;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AnalyticsInitializer;
import unnamed.SettingsStore;
import unnamed.PreferenceReader;
import unnamed.FrequencySettings;
import unnamed.MenuItemData;
import unnamed.PopupMenuBuilder;
import unnamed.ShareHelper;

public class MainActivity extends AppCompatActivity {

	/**
	 * Last seek bar reading in kHz, kept as a float so the 0.2 kHz steps survive until they are
	 * truncated for display.
	 */
	protected float currentKhz = 19.0F;
	private RadioGroup choiceGroup;
	/**
	 * Length in milliseconds of each haptic tap made by vibrate.
	 */
	private static long vibrationDuration = 50;
	private Vibrator vibrator;
	private double frequencyHz;
	/**
	 * Holds hz, khz and enabled; replaced by each SettingsStore.load and saved after every change,
	 * so MyService loads the same values when it starts.
	 */
	private FrequencySettings settings = new FrequencySettings();
	private ImageView powerButton;
	SeekBar frequencySeekBar;
	TextView frequencyText;
	/**
	 * Read from the save_patch preference; only the value 1 changes startup, forcing the 17 kHz
	 * preset.
	 */
	private int savedPatch;

	private AppEventsLogger eventLogger;
	private NativeAd nativeAd;
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;
	private com.facebook.ads.AdView facebookBannerAd;
	/**
	 * Tries a native ad first; bannerAdView is looked up here because both the error path
	 * (loadBannerAd) and the success path use it.
	 */
	private void loadNativeAd() {
		bannerAdView = (AdView) findViewById(R.id.AdViewMainNaviteAppotax);
		nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// The native ad failed, so the banner is tried next.
				loadBannerAd();
			}
			@Override
			public void onAdLoaded(Ad ad) {
				// Ignores callbacks for any ad other than the one this method created.
				if (ad == nativeAd) {
					nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container_main);
					LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
					// Inflated with attachToRoot false so the view is added explicitly on the next
					// line.
					nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
					nativeAdContainer.addView(nativeAdView);

					ImageView nativeAdIcon = (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
					TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
					MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
					TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
					TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
					Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

					nativeAdTitle.setText(nativeAd.getAdTitle());
					nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
					nativeAdBody.setText(nativeAd.getAdBody());
					nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
					NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
					nativeAdMedia.setNativeAd(nativeAd);
					LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
					AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
			        adChoicesContainer.addView(adChoicesView);
					List<View> clickableViews = new ArrayList<>();
					clickableViews.add(nativeAdIcon);
					clickableViews.add(nativeAdTitle);
					clickableViews.add(nativeAdMedia);
					clickableViews.add(nativeAdSocialContext);
					clickableViews.add(nativeAdBody);
					clickableViews.add(nativeAdCallToAction);
					// Only the listed child views count clicks as ad interactions.
					nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
					// A native ad is showing, so the banner slot is hidden.
					bannerAdView.setVisibility(View.GONE);
				}
			}
			@Override
			public void onAdClicked(Ad ad) {
			}
			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		nativeAd.loadAd();
	}
	AdView bannerAdView;
	/**
	 * Second step of the ad chain; on failure the banner slot is hidden and
	 * AdHelper.showFallbackAd takes over. It needs bannerAdView, which loadNativeAd sets.
	 */
	private void loadBannerAd(){
		AdRequest request = new AdRequest.Builder()
				.build();
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				bannerAdView.setVisibility(View.GONE);
				AdHelper.showFallbackAd(MainActivity.this);
			}
		});
        bannerAdView.loadAd(request);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with activateApp in onCreate and onResume.
		AppEventsLogger.deactivateApp(MainActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsInitializer.initialize(this, new Crashlytics());
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Initialised before AppEventsLogger is used on the next lines.
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(MainActivity.this);
		eventLogger = AppEventsLogger.newLogger(this);
		AdHelper.init(this, true, false, "Tools", 3, null);
		loadNativeAd();
		final ActionBar mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setTitle(getString(R.string.app_name));
		mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0077ff")));

		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        frequencyText = (TextView) findViewById(R.id.textview);
        frequencySeekBar = (SeekBar) findViewById(R.id.seekbar);
        powerButton = (ImageView) findViewById(R.id.imageView1);
		choiceGroup = (RadioGroup) findViewById (R.id.choice);
		choiceGroup.setPadding(0, 10, 0, 10);
        // A stored value of 1 forces the 17 kHz preset with blue text; any other value restores
        // the last saved frequency and seek bar position.
        savedPatch = PreferenceReader.getInt(MainActivity.this, "save_patch");
        if(savedPatch == 1) {
        	frequencyText.setText("17kHz");
    		applyFrequency(17000, 17);
    		setFrequencyTextColor(R.color.color_Blue);
            onRestart();
        } else {
        	settings = SettingsStore.load(this, settings);
            // Inverse of the seek bar mapping khz = 8 + progress * 0.2: a saved 19000 Hz gives (19
            // - 8) / 0.2 = 55.
            int startingPosition = (int) (((float) ((settings.hz/1000)-8) / 0.2d));
    		frequencySeekBar.setProgress(startingPosition);
    		frequencyText.setText(settings.khz+"kHz");
        }
        
        settings = SettingsStore.load(this, settings);// restore current freq
		choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
    			// Check which radio button was clicked
                if (checkedId == R.id.bot) {
                	eventLogger.logEvent("App_click_17_kHz");
                    applyFrequency(17000, 17);
                	// A running service keeps looping its old buffer, so it is restarted to pick
                	// up the saved frequency, and the vibration marks the change only in that
                	// case.
                	if(isServiceRunning(MyService.class)) {
                    	restartService();
                    	vibrate();
                    }
                }else if (checkedId == R.id.mid) {
                	eventLogger.logEvent("App_click_19_kHz");
                	applyFrequency(19000, 19);
						if(isServiceRunning(MyService.class)) {
							restartService();
							vibrate();
						}
				}else if (checkedId == R.id.top) {
						eventLogger.logEvent("App_click_22_kHz");
					applyFrequency(22000, 22);
                    if(isServiceRunning(MyService.class)) {
                        restartService();
                        vibrate();
                    }
				}
            }
    	});
        
        frequencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				eventLogger.logEvent("App_click_seekbar");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
	            currentKhz = 8.0F + progress * 0.2F;  // 8 + progress * 0.2 kHz
	            // Each whole kHz spans five positions: progress 55 and 56 (19.0 and 19.2 kHz) both
	            // show 19kHz.
	            frequencyText.setText((int)currentKhz+"kHz");
	            frequencyHz = ((int)currentKhz)*1000;
	            // Only the Hz value is capped at 26000; the kHz label and the stored khz keep the
	            // truncated reading.
	            if(frequencyHz >= 26000){
	            	frequencyHz = 26000;
	            }
	            // applyFrequency moves the bar to the position of the truncated kHz, e.g. 56 back
	            // to 55, which re-enters this callback once; setting a position the bar already
	            // has does not fire it again, so the loop ends.
	            applyFrequency(frequencyHz, (int)currentKhz);
                if(isServiceRunning(MyService.class)) {
                	restartService();
                }
			}
		});
        
		powerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrate();
                // The running state of MyService, not the stored enabled flag, decides which way
                // the button toggles; the flag is only saved here for later reads.
                if(!isServiceRunning(MyService.class)) {
                    startToneService();
                    powerButton.setBackgroundResource(R.drawable.on);
                    setFrequencyTextColor(R.color.color_Red);
                    settings.enabled = true;
                    SettingsStore.save(MainActivity.this, settings);
                    eventLogger.logEvent("App_click_on");
                }
                else if (isServiceRunning(MyService.class)) {
                    stopToneService();
                    powerButton.setBackgroundResource(R.drawable.off);
                    setFrequencyTextColor(R.color.color_Blue);
                    settings.enabled = false;
                    SettingsStore.save(MainActivity.this, settings);
					eventLogger.logEvent("App_click_off");
                }
			}
		});
	}
	
	/**
	 * Stopping and then starting MyService runs its onDestroy, which releases the static track,
	 * and then onStartCommand again with the newly saved frequency.
	 */
	public void restartService(){
		Intent i = new Intent(MainActivity.this, MyService.class);
		stopService(i);
		startService(i);
	}
	public void startToneService(){
		Intent i = new Intent(MainActivity.this, MyService.class);
        startService(i);
	}
	public void stopToneService(){
		Intent i = new Intent(MainActivity.this, MyService.class);
		stopService(i);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case R.id.ic_menu:
			popup_Window(findViewById(R.id.ic_menu));
			return true;
		case R.id.ic_share:
			ShareHelper.shareApp(this);
			eventLogger.logEvent("App_click_icon_share");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	public void vibrate(){
		vibrator.vibrate(vibrationDuration);
	}
	public void setFrequencyTextColor(int colorText){
		frequencyText.setTextColor(getResources().getColor(colorText));
	}
	/**
	 * Stores and saves the values, updates the label and moves the seek bar to (hz / 1000 - 8) /
	 * 0.2, e.g. 22000 Hz gives 70 and 17000 Hz gives 45. When the position changes, setProgress
	 * triggers onProgressChanged, which applies the truncated value again.
	 */
	public void applyFrequency(double frequencyHz, int khz) {
		settings.hz = frequencyHz;
		settings.khz = khz;
		SettingsStore.save(MainActivity.this, settings);
		frequencyText.setText(Integer.toString(khz)+"kHz");
		frequencySeekBar.setProgress((int) ((float) ((frequencyHz/1000)-8) / 0.2d));
	}
	/**
	 * While the tone plays, the task only moves to the background so the service keeps running;
	 * otherwise AdHelper handles the exit.
	 */
	public void onBackPressed() {
		if(isServiceRunning(MyService.class)) {
			moveTaskToBack(true);
		} else {
			AdHelper.handleBackPressed(this, true);
		}
    }
	/**
	 * Stops the tone and saves enabled as false when the activity goes away; notificationManager
	 * is set in MyService.showNotification during onStartCommand.
	 */
	public void onDestroy() {
		if (isServiceRunning(MyService.class)) {
			MyService.notificationManager.cancelAll();
			stopService(new Intent(MainActivity.this, MyService.class));
			settings.enabled = false;
			SettingsStore.save(MainActivity.this, settings);
		}
		if(facebookBannerAd != null){
			facebookBannerAd.destroy();
		}
		if(nativeAd != null){
			nativeAd.destroy();
		}
		super.onDestroy();
	};
	@Override
	@SuppressLint("NewApi") public void onResume() {
		if (isServiceRunning(MyService.class)) {
	        powerButton.setBackgroundResource(R.drawable.on);
	        setFrequencyTextColor(R.color.color_Red);
		}
	    super.onResume();
        AppEventsLogger.activateApp(MainActivity.this);
	}
	/**
	 * Matches by class name against every running service the ActivityManager reports; this is the
	 * only source of the on/off state in this class.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClass.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
	@Override
	public void onRestart() {
        super.onRestart();
	}

	/**
	 * Builds the overflow popup; the numeric ids passed to MenuItemData are what onItemSelected
	 * switches on, and any id other than 1, 2 or 3 opens the video review link.
	 */
	public void popup_Window(View v){
		
		MenuItemData rate=new MenuItemData(2,"Rate 5*",getResources().getDrawable(R.drawable.ic_action_rate));
		MenuItemData more=new MenuItemData(1,"Hot App",getResources().getDrawable(R.drawable.ic_action_moreapp));
		MenuItemData share=new MenuItemData(3, "Share",getResources().getDrawable(R.drawable.ic_action_share1));
		MenuItemData video=new MenuItemData(4, "Video Review",getResources().getDrawable(R.drawable.ic_action_videoreview));
		more.setHighlighted(true);
		rate.setHighlighted(true);
		
		PopupMenuBuilder popup = new PopupMenuBuilder(this, LinearLayout.VERTICAL);
		popup.addItem(rate);
		
		popup.addItem(more);

		popup.addItem(share);
		popup.addItem(video);

		popup.setOnItemSelectedListener(new PopupMenuBuilder.OnItemSelectedListener(){

			@Override
			public void onItemSelected(PopupMenuBuilder popup,
							int position, int itemId) {
				if(itemId == 2){
					ShareHelper.rateApp(MainActivity.this, null);
					eventLogger.logEvent("App_click_menu_item_rate5star");
				}else if(itemId == 1){
					AdHelper.showMoreApps(MainActivity.this, "Example Studio");
					eventLogger.logEvent("App_click_menu_item_more_app");
				}else if(itemId == 3){
					ShareHelper.shareApp(MainActivity.this);
					eventLogger.logEvent("App_click_menu_item_share");
				}else{
					ShareHelper.openLink(MainActivity.this, getString(R.string.link_youtube_review));
					eventLogger.logEvent("App_click_menu_item_video_review");
				}
			}});
		popup.setOnDismissListener(new PopupMenuBuilder.OnDismissListener(){

			@Override
			public void onDismiss() {
			}});
		popup.show(v);
	}
}
