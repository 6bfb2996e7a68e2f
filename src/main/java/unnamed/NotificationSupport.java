package unnamed;

import android.support.v4.app.NotificationCompat;

/**
 * The support library's NotificationCompat under the name the service uses, so that
 * NotificationSupport.Builder is NotificationCompat.Builder.
 */
public class NotificationSupport extends NotificationCompat {
}
