// Stand-in for the Facebook Audience Network ad type (not served here): called members only.
package com.facebook.ads;

/** An ad that an AdListener is told about. */
public interface Ad {
}
