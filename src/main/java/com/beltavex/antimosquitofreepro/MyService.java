/*
 * Plays a continuous sine tone as a foreground service at the frequency saved in the shared
 * settings. Each start command loads the settings, fills a one-second 16-bit PCM buffer with the
 * tone, posts an ongoing notification and loops the buffer on a static AudioTrack. Destroying the
 * service releases that track and builds a fresh one so the next start can write to it.
 * MainActivity changes the tone by stopping and starting the service, and reads the static
 * notificationManager to clear notifications.
 */
package com.beltavex.antimosquitofreepro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import unnamed.SettingsStore;
import unnamed.FrequencySettings;

public class MyService extends Service {
	private static int sampleRateFactor = 1;
	
	/**
	 * One second of mono 16-bit audio at 44100 Hz: 44100 samples, so the byte buffer holds 88200
	 * bytes.
	 */
	private static int bufferSampleCount = sampleRateFactor * 44100;
	private static byte[] audioBuffer = new byte[bufferSampleCount * 2];
	/**
	 * MODE_STATIC means the whole buffer is written once and then looped; because the field is
	 * static, the track outlives each service instance.
	 */
	private static AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBuffer.length, AudioTrack.MODE_STATIC);
	private final double[] waveform = new double[bufferSampleCount];
	private double toneHz = 19000;
	private FrequencySettings settings = new FrequencySettings();
	/**
	 * Set in showNotification and read by MainActivity.onDestroy; null until the first start
	 * command.
	 */
	public static NotificationManager notificationManager;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		settings = SettingsStore.load(this, settings);
		toneHz = settings.hz;
		generateWave(toneHz);
		showNotification(settings.khz);
		playTone();
		SettingsStore.save(this, settings);
		// START_STICKY asks the system to recreate the service after it is killed; the tone then
		// comes from the saved settings, not from the intent, which can be null on such a restart.
		return Service.START_STICKY;
	}
	@Override
	public void onDestroy() {
		releaseTrack();
		notificationManager.cancelAll();
	}

	private void showNotification(int khz) {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int icon = R.mipmap.ic_launcher;
        CharSequence contentTitle = getString(R.string.app_name);
        CharSequence contentText = "This app is running "+khz+"kHz";

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this)
        	    .setSmallIcon(icon)
        	    .setContentTitle(contentTitle)
        	    .setContentText(contentText)
        	    .setContentIntent(contentIntent)
        	    .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // Runs the service in the foreground with this notification, which points back to
        // MainActivity.
        startForeground(1337, notification);
	}
	public void releaseTrack()
    {
    	// A released AudioTrack cannot be used again, so a new one with the same format replaces
    	// it for the next playTone.
    	audioTrack.flush();
        audioTrack.stop();
        audioTrack.release();
        
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, 
        		AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBuffer.length, AudioTrack.MODE_STATIC);

    }
	public void playTone() 
    {	
    	audioTrack.write(audioBuffer, 0, audioBuffer.length);
    	// The loop end is in frames: 88200 bytes / 2 = 44100 frames, and a count of -1 repeats
    	// without end. A whole-number frequency fits whole cycles into one second, e.g. 19000
    	// cycles, so the loop joins without a jump.
    	audioTrack.setLoopPoints(0, audioBuffer.length / 2, -1);
    	audioTrack.play();
    }
    
    // Fills the buffer with one second of a 16-bit little-endian sine wave at the given frequency
    void generateWave(double frequency) 
    {
        // Samples per cycle, e.g. 44100 / 19000 ≈ 2.32 for the 19 kHz preset.
        double samplePeriod = 44100.0 / frequency;
        int sampleNum;

        for (sampleNum = 0; sampleNum < bufferSampleCount; ++sampleNum) {
            waveform[sampleNum] = Math.sin(2 * Math.PI * sampleNum / samplePeriod);
        }

        int idx = 0;

        for (final double dVal : waveform) 
        {
            // Scaling by 32767 keeps the peaks within a signed short.
            final short val = (short) ((dVal * 32767));

            // Low byte first, then high byte, giving the little-endian order that
            // ENCODING_PCM_16BIT expects.
            audioBuffer[idx++] = (byte) (val & 0x00ff);
            audioBuffer[idx++] = (byte) ((val & 0xff00) >>> 8);
        }
    }
}
