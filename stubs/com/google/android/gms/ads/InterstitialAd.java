// Stand-in for the AdMob SDK, which no registry here serves: a full-screen ad that puts nothing on
// screen. There is no ad network here, so a load completes at once; show only logs and uses up
// the loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("AdStub", "InterstitialAd shown: " + adUnitId);
	}
}
