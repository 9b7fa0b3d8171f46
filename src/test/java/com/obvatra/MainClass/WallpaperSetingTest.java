/*
 * Checks the settings screen against what the wallpaper reads. Each key must have the preference
 * type and value format that PreferenceSetting.InitPreference expects, and values set through the
 * screen must reach the shared file. Seek bars must show and save their value, the image link must
 * open the developer page, and the ad shown depends on the app_admode extra.
 */
package com.obvatra.MainClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvatra.CustomPrefer.ImageLink;
import com.obvatra.CustomPrefer.ImageSeekPreference;
import com.obvatra.CustomPrefer.SeekPreference;
import com.obvatra.Host;
import com.obvatra.Lines.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetingTest {

	private static WallpaperSeting open(Intent intent) {
		// A null intent lets Robolectric supply a default one, which gives the default ad mode.
		return Robolectric.buildActivity(WallpaperSeting.class, intent).setup().get();
	}

	/**
	 * Built anew for each test, since JUnit makes a new test object per test.
	 */
	private final WallpaperSeting seting = open(null);

	private Preference find(String key) {
		return seting.findPreference(key);
	}

	private View view(Preference preference) {
		// Builds the preference's row as the list would, so its widgets can be found.
		return preference.getView(null, seting.getListView());
	}

	@Test
	public void everySettingHasTheTypeThatInitPreferenceReads() throws Exception {
		for (String key : new String[] {"bagroun", "speed_slide", "part_touchtyp"}) {
			for (CharSequence value : ((ListPreference) find(key)).getEntryValues()) {
				// Every background value needs its picture in assets, and open throws if the file
				// is missing; the other two lists hold numbers, and parseInt throws on any entry
				// that is not one.
				if (key.equals("bagroun")) seting.getAssets().open("Background/background_" + value + ".jpg").close();
				else Integer.parseInt(value.toString());
			}
		}
		for (String key : new String[] {"status_slide", "status_parallax", "part_show", "part_touch", "toucheffect_show", "toucheffect_motion"}) {
			// The key is the message, so a failure names the preference.
			assertTrue(key, find(key) instanceof CheckBoxPreference);
		}
		for (String key : new String[] {"part_size", "part_number", "part_speed", "toucheffect_size", "toucheffect_speed"}) {
			// Either slider type is accepted for a numeric setting.
			assertTrue(key, find(key) instanceof SeekPreference || find(key) instanceof ImageSeekPreference);
		}
		((ListPreference) find("bagroun")).setValue("2");
		((ListPreference) find("part_touchtyp")).setValue("1");
		((CheckBoxPreference) find("status_parallax")).setChecked(true);
		// setValue and setChecked persist straight away, so reading Host.prefs() shows that the
		// screen writes the file the wallpaper reads.
		PreferenceSetting.InitPreference(Host.prefs(), null);
		assertEquals("2", PreferenceSetting.BACKGROUND);
		assertEquals(1, PreferenceSetting.TYPTOUCHPARTICLES);
		assertTrue(PreferenceSetting.STATEPARALLAX);
	}

	@Test
	public void seekPreferencesShowAndPersistTheirValue() {
		SeekPreference number = (SeekPreference) find("part_number");
		View view = view(number);
		SeekBar bar = view.findViewById(R.id.seek_bar);
		bar.setProgress(70);
		// The label shows the progress plus one: 70 reads as 71, so a bar at 0 stands for 1.
		assertEquals("71", ((TextView) view.findViewById(R.id.current_value)).getText().toString());
		// Called by hand in place of releasing the bar; it saves the value and updates the
		// summary.
		number.onStopTrackingTouch(bar);
		assertEquals("71", number.getSummary().toString());

		ImageSeekPreference speed = (ImageSeekPreference) find("toucheffect_speed");
		view = view(speed);
		bar = view.findViewById(R.id.seekbar_image);
		bar.setProgress(4);
		// The image slider also adds one: progress 4 reads as 5.
		assertEquals("5", ((TextView) view.findViewById(R.id.text_image_sek)).getText().toString());
		speed.onStopTrackingTouch(bar);
		assertEquals("5", speed.getSummary().toString());

		// Reading the file back proves both sliders saved their shown value.
		PreferenceSetting.InitPreference(Host.prefs(), null);
		assertEquals(71, PreferenceSetting.NUMBERPARTICLES);
		assertEquals(5, PreferenceSetting.SPEEDTOUCHEFFECT);

		ImageSeekPreference untitled = new ImageSeekPreference(seting, Robolectric.buildAttributeSet().build());
		// With no attributes the preference has no title, so its title view is hidden.
		assertEquals(View.GONE, view(untitled).findViewById(R.id.seektext_title).getVisibility());
	}

	@Test
	public void imageLinkOpensItsLink() {
		PreferenceScreen screen = seting.getPreferenceScreen();
		// The image link is the screen's last preference.
		ImageLink link = (ImageLink) screen.getPreference(screen.getPreferenceCount() - 1);
		// Its row is built first, as the list would build it before any click.
		view(link);
		// The click listener reports the click handled and starts a view intent for the developer
		// page.
		assertTrue(link.getOnPreferenceClickListener().onPreferenceClick(link));
		Intent intent = shadowOf(seting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", intent.getDataString());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// When the start fails, the listener reports the click unhandled and the screen stays
		// open.
		assertFalse(link.getOnPreferenceClickListener().onPreferenceClick(link));
		assertFalse(seting.isFinishing());
	}

	@Test
	public void mode4ShowsTheAdMobInterstitialOnBack() {
		WallpaperSeting mode4 = open(new Intent(RuntimeEnvironment.getApplication(), WallpaperSeting.class).putExtra("app_admode", 4));
		// In mode 4, back shows an interstitial, logged as the last AdStub line, and then the
		// screen finishes.
		mode4.onBackPressed();
		List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("AdStub");
		assertEquals("InterstitialAd shown: admob-page", ads.get(ads.size() - 1).msg);
		assertTrue(mode4.isFinishing());
	}

	@Test
	public void defaultModeDisplaysTheMillennialAdAndTheBanner() {
		assertEquals(View.VISIBLE, seting.findViewById(R.id.setid_admob).getVisibility());
		// Without the extra, the banner is shown and the first logged ad is the one displayed at
		// start.
		assertEquals("MMInterstitial displayed: millennial-page", ShadowLog.getLogsForTag("AdStub").get(0).msg);
	}
}
