// Stand-in for the Google Mobile Ads SDK's media content, which only Google's own repository
// serves: an ad's media, handed from the ad to its media view.
package com.google.android.gms.ads

/**
 * Empty concrete class here; the SDK's MediaContent is an interface.
 */
class MediaContent
