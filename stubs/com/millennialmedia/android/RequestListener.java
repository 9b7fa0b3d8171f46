// Stand-in for the Millennial Media SDK, which no registry here serves: the listener of a request.
package com.millennialmedia.android;

public interface RequestListener {

	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException ex);

	class RequestListenerImpl implements RequestListener {

		public void requestCompleted(MMAd mmAd) {
		}

		public void requestFailed(MMAd mmAd, MMException ex) {
		}
	}
}
