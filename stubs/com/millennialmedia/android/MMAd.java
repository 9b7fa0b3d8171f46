// Stand-in for the Millennial Media SDK, which no registry here serves: what a request reports on.
package com.millennialmedia.android;

public interface MMAd {
}
