/* Stand-in for the ironSource SDK's banner size. */
package com.ironsource.mediationsdk;

/**
 * Only BANNER here; the SDK's ISBannerSize is a class that also offers other sizes and custom
 * ones.
 */
public enum ISBannerSize { BANNER }
