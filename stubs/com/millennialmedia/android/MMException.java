// Stand-in for the Millennial Media SDK, which no registry here serves: a failed request's error.
package com.millennialmedia.android;

public class MMException extends Exception {
}
