/*
 * Checks the launcher screen by clicking each of its buttons and reading the intent it starts:
 * setting the wallpaper, with a chooser before API 16 and with nothing able to open it, then the
 * settings screen, sharing, rating and more apps. It also checks the banner and the first logged
 * ad at start.
 */
package com.obvatra.MainClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvatra.CoreWallpaper.CoreWrap;
import com.obvatra.Lines.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityLiveTest {

	/**
	 * JUnit makes a new test object for each test, so every test gets a freshly set up activity.
	 */
	private final ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();

	/** Clicks the layout's button that carries the word, and gives what it started. */
	private Intent click(int word) {
		// The buttons are expected as siblings of the banner, so only the direct children of the
		// banner's parent are searched.
		ViewGroup root = (ViewGroup) live.findViewById(R.id.lanid_admob).getParent();
		int found = 0;
		for (int i = 0; i < root.getChildCount(); i++) {
			View view = root.getChildAt(i);
			if (view instanceof Button && ((Button) view).getText().toString().equals(live.getString(word))) {
				view.performClick();
				found++;
			}
		}
		// Exactly one button may carry the word, so a missing or doubled label fails here.
		assertEquals(1, found);
		// Null if the click started nothing.
		return shadowOf(live).getNextStartedActivity();
	}

	@Test
	public void opensWithBannerAndMillennialAd() {
		assertEquals(View.VISIBLE, live.findViewById(R.id.lanid_admob).getVisibility());
		// Ads are logged under the AdStub tag; the first line must be the interstitial displayed
		// at start.
		assertEquals("MMInterstitial displayed: millennial-page", ShadowLog.getLogsForTag("AdStub").get(0).msg);
	}

	@Test
	public void setWallpaperOpensThePreviewOfCoreWrap() {
		Intent intent = click(R.string.set_wallpaper);
		// The preview intent names CoreWrap as the wallpaper to show.
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		assertEquals(new ComponentName(live, CoreWrap.class),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		assertTrue(live.isFinishing());
	}

	@Test
	public void setWallpaperBeforeJellyBeanOpensTheChooserWithToast() {
		int sdk = Build.VERSION.SDK_INT;
		// API 15 comes before the preview action, which was added in API 16; SDK_INT is restored
		// in finally so later code sees the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", click(R.string.set_wallpaper).getAction());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		// The toast uses its own layout, so its text is read from the textToast view.
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.textToast);
		assertEquals(live.getString(R.string.choose_app), text.getText().toString());
		assertTrue(live.isFinishing());
	}

	@Test
	public void setWallpaperWithNothingToOpenItStaysOpen() {
		// With this on, Robolectric throws when no activity resolves an intent, so the click's
		// start fails; the screen must then stay open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(R.string.set_wallpaper);
		assertFalse(live.isFinishing());
	}

	@Test
	public void settingsOpensWallpaperSetingInMode4() {
		Intent intent = click(R.string.settings);
		assertEquals(WallpaperSeting.class.getName(), intent.getComponent().getClassName());
		// Mode 4 makes the settings screen show its interstitial on back, as WallpaperSetingTest
		// checks.
		assertEquals(4, intent.getIntExtra("app_admode", 0));
	}

	@Test
	public void shareSendsTheLinkThroughAChooser() {
		Intent chooser = click(R.string.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share goes through a chooser titled share_app_title_label; the SEND intent inside
		// carries the app name as subject and links_app_title_label as text, the same string that
		// rate opens.
		assertEquals(live.getString(R.string.share_app_title_label), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(live.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(live.getString(R.string.links_app_title_label), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateViewsTheStorePage() {
		Intent intent = click(R.string.rate);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(live.getString(R.string.links_app_title_label), intent.getDataString());
	}

	@Test
	public void moreAppsViewsTheDeveloperPage() {
		Intent intent = click(R.string.more_apps);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", intent.getDataString());
	}
}
