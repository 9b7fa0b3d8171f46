// Stand-in for the Millennial Media SDK, which no registry here serves: the request's settings.
package com.millennialmedia.android;

public class MMRequest {
}
