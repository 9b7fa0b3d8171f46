// Stand-in for the Millennial Media SDK, which no registry here serves: a full-screen ad that puts
// nothing on screen. There is no ad network here, so a fetch reports completion to the listener
// at once; display only logs and uses up the fetched ad.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial implements MMAd {

	private String apid;
	private RequestListener listener;
	private boolean fetched = false;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		fetched = true;
		if (listener != null) listener.requestCompleted(this);
	}

	public void display() {
		if (!fetched) return;
		fetched = false;
		Log.i("AdStub", "MMInterstitial displayed: " + apid);
	}
}
