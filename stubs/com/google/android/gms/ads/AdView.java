/* Stand-in for the Google Mobile Ads SDK: a banner view that loads and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSize(final AdSize adSize) {
	}

	public void loadAd(final AdRequest adRequest) {
	}
}
