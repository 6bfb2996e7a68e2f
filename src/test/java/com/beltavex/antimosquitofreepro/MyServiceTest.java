/*
 * Saves a frequency through SettingsStore, starts MyService, and captures every buffer written to
 * any AudioTrack through a ShadowAudioTrack listener. The captured bytes must equal a one-second
 * sine generated here with the same formula. The test also checks the foreground notification's
 * text and title, and that destroying the service releases the track and removes the notification.
 */
package com.beltavex.antimosquitofreepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioTrack;
import android.support.v4.app.NotificationCompat;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioTrack;

import unnamed.FrequencySettings;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private AudioTrack track;
	/**
	 * Appends each written buffer in order and keeps the last track, so the test can check its
	 * play state and later its release.
	 */
	private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (audioTrack, data, format) -> {
		written.write(data, 0, data.length);
		track = audioTrack;
	};

	@After
	public void removeListener() {
		// The listener is registered on a static list, so it is removed after each test to keep
		// later writes from reaching this instance.
		ShadowAudioTrack.removeAudioDataListener(listener);
	}

	private ServiceController<MyService> startWithSaved(int khz) {
		FrequencySettings settings = new FrequencySettings();
		// The int product is widened to double, so 19 becomes 19000.0 Hz.
		settings.hz = khz * 1000;
		settings.khz = khz;
		SettingsStore.save(context, settings);
		ShadowAudioTrack.addAudioDataListener(listener);
		return Robolectric.buildService(MyService.class).create().startCommand(0, 1);
	}

	/** One second of 16-bit little-endian sine at hz, as 44100 samples. */
	private static byte[] sine(double hz) {
		// 44100 samples at 2 bytes each give 88200 bytes.
		byte[] bytes = new byte[88200];
		for (int n = 0; n < 44100; n++) {
			// Scales the sine to the 16-bit range, and the cast truncates toward zero. For
			// example, sin = 0.5 gives 16383.
			short sample = (short) (Math.sin(2 * Math.PI * n * hz / 44100.0) * 32767);
			// Little-endian order puts the low byte first: 0x1234 is stored as 0x34 and then 0x12,
			// and -1 becomes 0xff, 0xff.
			bytes[2 * n] = (byte) sample;
			bytes[2 * n + 1] = (byte) (sample >> 8);
		}
		return bytes;
	}

	@Test
	public void playsTheSavedFrequencyLoopedWithItsNotification() {
		ServiceController<MyService> controller = startWithSaved(19);
		// An exact byte match means the service wrote exactly one second of audio at this rate and
		// amplitude.
		assertArrayEquals(sine(19000), written.toByteArray());
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());

		Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
		assertEquals("This app is running 19kHz",
				notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
		assertEquals(context.getString(R.string.app_name),
				notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());

		controller.destroy();
		// STATE_UNINITIALIZED shows that the service released the track when it was destroyed.
		assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
		assertEquals(0, shadowOf(notifications).size());
	}
}
