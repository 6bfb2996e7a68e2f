/*
 * Robolectric tests that drive MainActivity through its widgets, back key, lifecycle and menus,
 * then check the results in the shared settings preferences, the recorded MyService start and stop
 * Intents, the vibrator, notifications, popup windows and the log written by the AppEventsLogger
 * stub. Most tests begin with launch(), which runs the activity up to resumed and drains the main
 * looper so that posted work, such as the NativeAd stub's reply, has already run. setToneRunning
 * fakes the system's list of running services; tests call it before any step whose outcome depends
 * on whether the tone is already playing.
 */
package com.beltavex.antimosquitofreepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The test application. Preferences and system services fetched through it are the same ones
	 * the launched activity uses.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Opens the same file that SettingsStore writes, so a test can seed values before launch or
	 * read back what the activity saved.
	 */
	private SharedPreferences preferences() {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	private ActivityController<MainActivity> launch() {
		// setup() drives the activity through create, start, resume and becoming visible.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs tasks posted to the main looper, such as the NativeAd stub's onError or onAdLoaded
		// callback, which would otherwise still be queued when the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static TextView label(MainActivity activity) {
		return activity.findViewById(R.id.textview);
	}

	private static SeekBar slider(MainActivity activity) {
		return activity.findViewById(R.id.seekbar);
	}

	private static int powerLook(MainActivity activity) {
		ImageView power = activity.findViewById(R.id.imageView1);
		// Identifies the power button's state by the resource its background was created from,
		// either R.drawable.on or R.drawable.off.
		return shadowOf(power.getBackground()).getCreatedFromResId();
	}

	/** Lists MyService as running, as the system's service list would. */
	private void setToneRunning(boolean running) {
		// An empty list means no service is running, so calling this with false clears a list set
		// earlier.
		List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
		if (running) {
			ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
			info.service = new ComponentName(context, MyService.class);
			services.add(info);
		}
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setServices(services);
	}

	private boolean logged(String event) {
		// Only exact matches count, so the activateApp entries, which have the package name
		// appended, never match an event name.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
			if (item.msg.equals(event)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void firstStartShowsTitleBarAnd19kHzWithToneOff() {
		MainActivity activity = launch().get();
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
		// 0xff0077ff is an opaque ARGB int, compared as an int with getColor's result.
		assertEquals(0xff0077ff, ((ColorDrawable) toolbar.getBackground()).getColor());
		assertEquals("19kHz", label(activity).getText().toString());
		assertEquals(0xff0077ff, label(activity).getCurrentTextColor());
		// The tests pair progress 45 with 17 kHz, 55 with 19, 70 with 22 and 90 with 26, which
		// means progress = (kHz - 8) * 5.
		assertEquals(55, slider(activity).getProgress());
		assertEquals(R.drawable.off, powerLook(activity));
	}

	@Test
	public void storedSavePatchForces17kHz() {
		// A stored save_patch of 1 overrides the saved 22 kHz: the activity shows 17 kHz and
		// writes 17000 back as hz.
		preferences().edit().putInt("save_patch", 1).putFloat("hz", 22000).putInt("khz", 22).commit();
		MainActivity activity = launch().get();
		assertEquals("17kHz", label(activity).getText().toString());
		assertEquals(45, slider(activity).getProgress());
		assertEquals(17000f, preferences().getFloat("hz", 0), 0);
	}

	@Test
	public void presetsApplyAndSaveAndShowOnNextStart() {
		MainActivity activity = launch().get();
		((RadioButton) activity.findViewById(R.id.top)).performClick();
		// The top button selects 22 kHz and logs its click event; the bot button then selects 17
		// kHz.
		assertEquals("22kHz", label(activity).getText().toString());
		assertEquals(70, slider(activity).getProgress());
		assertTrue(logged("App_click_22_kHz"));
		((RadioButton) activity.findViewById(R.id.bot)).performClick();
		assertEquals("17kHz", label(activity).getText().toString());
		assertEquals(45, slider(activity).getProgress());

		// A second activity in the same test starts from the preferences the first one saved,
		// which checks the round trip through SettingsStore.
		MainActivity second = launch().get();
		assertEquals("17kHz", label(second).getText().toString());
		assertEquals(45, slider(second).getProgress());
		assertEquals(17000f, preferences().getFloat("hz", 0), 0);
	}

	@Test
	public void presetWhileToneRunsRestartsTheService() {
		MainActivity activity = launch().get();
		// With MyService listed as running, the preset change stops the service and starts it
		// again instead of only saving.
		setToneRunning(true);
		((RadioButton) activity.findViewById(R.id.mid)).performClick();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Stopped and started Intents sit in separate queues, so this checks that each happened
		// but not their order.
		assertEquals(MyService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertEquals(MyService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals(19000f, preferences().getFloat("hz", 0), 0);
	}

	@Test
	public void sliderGivesWholeKhzCappedAt26000AndSaves() {
		MainActivity activity = launch().get();
		SeekBar seekBar = slider(activity);
		// Progress 70 gives 22 kHz by (70 / 5) + 8, and the new value is saved at once as 22000
		// Hz.
		seekBar.setProgress(70);
		assertEquals("22kHz", label(activity).getText().toString());
		assertEquals(22000f, preferences().getFloat("hz", 0), 0);

		// 57 falls between steps of 5. It still gives 19 kHz, and the slider snaps back to 55, the
		// step for 19 kHz.
		seekBar.setProgress(57);
		assertEquals("19kHz", label(activity).getText().toString());
		assertEquals(55, seekBar.getProgress());

		// By the mapping, 100 would be 28 kHz. It is capped to 26 kHz, the slider moves back to
		// 90, and both hz and khz are saved capped.
		seekBar.setProgress(100);
		assertEquals("26kHz", label(activity).getText().toString());
		assertEquals(90, seekBar.getProgress());
		assertEquals(26000f, preferences().getFloat("hz", 0), 0);
		assertEquals(26, preferences().getInt("khz", 0));
	}

	@Test
	public void powerButtonStartsAndStopsTheTone() {
		MainActivity activity = launch().get();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		View power = activity.findViewById(R.id.imageView1);

		// With no service listed as running, the first click starts the tone, turns the label red,
		// saves enabled as true, vibrates and logs App_click_on.
		power.performClick();
		assertEquals(MyService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.on, powerLook(activity));
		assertEquals(activity.getResources().getColor(R.color.color_Red), label(activity).getCurrentTextColor());
		assertTrue(preferences().getBoolean("enabled", false));
		assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertTrue(logged("App_click_on"));

		// The test marks MyService as running itself, because the click only recorded a start
		// Intent, so the second click sees a playing tone and stops it.
		setToneRunning(true);
		power.performClick();
		assertEquals(MyService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.off, powerLook(activity));
		assertEquals(activity.getResources().getColor(R.color.color_Blue), label(activity).getCurrentTextColor());
		assertFalse(preferences().getBoolean("enabled", true));
	}

	@Test
	public void backExitsOnlyWhenNoToneRuns() {
		MainActivity idle = launch().get();
		// With nothing playing, back finishes the activity.
		idle.onBackPressed();
		assertTrue(idle.isFinishing());

		MainActivity playing = launch().get();
		setToneRunning(true);
		playing.onBackPressed();
		assertFalse(playing.isFinishing());
		// With the tone playing, back keeps the activity alive and moves its task to the
		// background.
		assertTrue(shadowOf(playing).isTaskMovedToBack());
	}

	@Test
	public void destroyWhileToneRunsStopsItAndResumeShowsOn() {
		ActivityController<MainActivity> controller = launch();
		MainActivity activity = controller.get();
		// Clicking power only records a start Intent in Robolectric, so the next line creates and
		// starts a real service instance to post its notification.
		activity.findViewById(R.id.imageView1).performClick();
		Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		setToneRunning(true);

		controller.pause();
		// Sets the button to off while the activity is paused, so the assertions after resume show
		// that onResume restores the on look from the running service.
		activity.<ImageView>findViewById(R.id.imageView1).setBackgroundResource(R.drawable.off);
		controller.resume();
		assertEquals(R.drawable.on, powerLook(activity));
		assertEquals(activity.getResources().getColor(R.color.color_Red), label(activity).getCurrentTextColor());

		// Destroying the activity while the tone runs must remove the notification, stop MyService
		// and save enabled as false.
		controller.pause().stop().destroy();
		assertEquals(0, shadowOf(notifications).size());
		assertEquals(MyService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertFalse(preferences().getBoolean("enabled", true));
	}

	@Test
	public void shareActionSharesTheStoreLink() {
		MainActivity activity = launch().get();
		// Calls the menu handler directly with a fake item instead of opening the options menu.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.ic_share));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the original ACTION_SEND Intent in EXTRA_INTENT, and this line unwraps
		// it to read the shared text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.beltavex.antimosquitofreepro",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(logged("App_click_icon_share"));
	}

	/** Opens the toolbar's menu, taps row position and returns the activity it started. */
	private Intent tapMenuRow(MainActivity activity, int position) {
		// Each tap on the menu action builds a new popup, so getLatestPopupWindow returns the one
		// just opened.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.ic_menu));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		LinearLayout rows = (LinearLayout) popup.getContentView();
		// Expects exactly four rows, which makes the positions 0 to 3 used below stable.
		assertEquals(4, rows.getChildCount());
		rows.getChildAt(position).performClick();
		// Tapping a row must close the popup before the next activity is read.
		assertFalse(popup.isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void popupMenuItemsDoWhatTheyName() {
		MainActivity activity = launch().get();
		// Finding ic_menu as a view shows that launch inflated the toolbar's action menu.
		assertNotNull(activity.findViewById(R.id.ic_menu));
		assertEquals("https://play.google.com/store/apps/details?id=com.beltavex.antimosquitofreepro",
				tapMenuRow(activity, 0).getDataString());
		assertEquals("https://play.google.com/store/search?q=pub:Example%20Studio",
				tapMenuRow(activity, 1).getDataString());
		assertEquals(Intent.ACTION_CHOOSER, tapMenuRow(activity, 2).getAction());
		assertEquals(activity.getString(R.string.link_youtube_review), tapMenuRow(activity, 3).getDataString());
		assertTrue(logged("App_click_menu_item_rate5star"));
		assertTrue(logged("App_click_menu_item_video_review"));
	}

	@Test
	public void withNoAdTheBannerIsTriedThenTheFallbackShows() {
		MainActivity activity = launch().get();
		// The NativeAd stub fails when no ad was queued, and the banner view named
		// AdViewMainNaviteAppotax ends up gone.
		assertEquals(View.GONE, activity.findViewById(R.id.AdViewMainNaviteAppotax).getVisibility());
		// After the failure, the activity shows an alert dialog as its fallback.
		AlertDialog fallback = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(fallback);
		assertTrue(fallback.isShowing());
		// No ad view was added to the container, because the load failed.
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.native_ad_container_main)).getChildCount());
	}

	@Test
	public void aDeliveredNativeAdFillsTheContainerAndHidesTheBanner() {
		// Queues the texts before launch, so the activity's first loadAd delivers this ad instead
		// of failing.
		NativeAd.deliverNextAd("Title", "Social", "Body", "Install");
		MainActivity activity = launch().get();
		LinearLayout container = activity.findViewById(R.id.native_ad_container_main);
		assertEquals(1, container.getChildCount());
		assertEquals("Title", activity.<TextView>findViewById(R.id.native_ad_title).getText().toString());
		assertEquals("Social", activity.<TextView>findViewById(R.id.native_ad_social_context).getText().toString());
		assertEquals("Body", activity.<TextView>findViewById(R.id.native_ad_body).getText().toString());
		assertEquals("Install", activity.<TextView>findViewById(R.id.native_ad_call_to_action).getText().toString());
		// The banner is also gone when the native ad succeeds.
		assertEquals(View.GONE, activity.findViewById(R.id.AdViewMainNaviteAppotax).getVisibility());
		// A delivered ad shows no fallback dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
