/* Stand-in for the Google Mobile Ads SDK: a request for an ad, which is never sent. */
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
