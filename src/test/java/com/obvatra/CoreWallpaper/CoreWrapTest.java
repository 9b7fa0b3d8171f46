/*
 * Drives the wallpaper service through the test host and checks what reaches the bitmap surface
 * and the shared state: the picked background, a background with no picture, a setting changed
 * mid-run, sliding with the home screen and accelerometer parallax. Each test binds a fresh engine
 * with Host.bind, which already runs a second of frames. It then advances the main looper for more
 * frames and reads DataCore, WorkBitmap or the surface's pixels.
 */
package com.obvatra.CoreWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import com.obvatra.EffectsDecor.Particle.Particle;
import com.obvatra.Host;
import com.obvatra.MainClass.PreferenceSetting;
import com.obvatra.MainClass.WorkBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CoreWrapTest {

	/**
	 * GREEN is checked against background "1" and RED against "2", within Host.share's tolerance.
	 */
	static final int GREEN = 0xFF1B5E20, RED = 0xFFB71C1C;

	@Test
	public void drawsTheBackgroundThatBagrounPicks() {
		// With particles off nothing is drawn over the background, so every pixel must be near
		// GREEN.
		Host.prefs().edit().putString("bagroun", "1").putBoolean("part_show", false).commit();
		Host.bind(180, 320);
		// Without parallax the background here is 320 wide, the longer side of the 180 by 320
		// screen.
		assertEquals(320, WorkBitmap.BACKGR.getWidth());
		assertEquals(1.0, Host.surface.share(GREEN), 0);
	}

	@Test
	public void aBackgroundWithNoPictureIsLeftOutInsteadOfHanging() throws InterruptedException {
		Host.prefs().edit().putString("bagroun", "3").commit();
		// The context and the settings are set by hand because setBackgroundBitmap is called here
		// without an engine, whose onCreate normally does both.
		DataCore.setContext(RuntimeEnvironment.getApplication());
		PreferenceSetting.InitPreference(Host.prefs(), null);
		// The load runs on a daemon thread so a call that never returns cannot keep the JVM alive;
		// join waits at most 10 s, and the next line fails if the thread is still running.
		Thread load = new Thread(() -> WorkBitmap.setBackgroundBitmap(320));
		load.setDaemon(true);
		load.start();
		load.join(10000);
		assertFalse(load.isAlive());
		Host.bind(180, 320);
		assertNull(WorkBitmap.BACKGR);
	}

	@Test
	public void aSettingChangedWhileRunningChangesTheNextFrames() {
		Host.prefs().edit().putString("bagroun", "1").putInt("part_number", 10).commit();
		Host.bind(180, 320);
		// Committed while bound, so the engine's preference listener picks the change up; 100 ms
		// is about three frames 33 ms apart.
		Host.prefs().edit().putString("bagroun", "2").putInt("part_number", 30).commit();
		Host.frames(100);
		assertTrue(Host.surface.share(RED) > 0.5);
		assertEquals(30, Particle.Parti.length);
	}

	@Test
	public void slidesWithTheHomeScreenOnlyInPortrait() {
		WallpaperService.Engine engine = Host.bind(180, 320);
		// Portrait 180 by 320 leaves 320 - 180 = 140 px to slide: offset 0 gives a target of 0,
		// offset 1 a target of 140, and with sliding off the centre, 140 * 0.5 = 70.
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		// 2000 ms lets the fractional steps close in; once under 1 px is left, slide jumps onto
		// the target, so the exact comparison holds.
		Host.frames(2000);
		assertEquals(0, DataCore.getTranslatX(), 0);
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		Host.frames(2000);
		assertEquals(140, DataCore.getTranslatX(), 0);
		Host.prefs().edit().putBoolean("status_slide", false).commit();
		Host.frames(2000);
		assertEquals(70, DataCore.getTranslatX(), 0);

		Host.prefs().edit().putBoolean("status_slide", true).commit();
		// In landscape 320 by 180 the width is the longer side, so the target is (320 - 320) * 0.5
		// = 0 and one step reaches it.
		engine.onSurfaceChanged(Host.surface, 0, 320, 180);
		Host.frames(100);
		assertEquals(0, DataCore.getTranslatX(), 0);
	}

	@Test
	public void parallaxFollowsTheAccelerometerWithinTheMaxOffset() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer must exist before bind, since setParallax only registers when
		// getDefaultSensor finds one.
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accel);
		Host.prefs().edit().putBoolean("status_parallax", true).commit();
		WallpaperService.Engine engine = Host.bind(180, 320);
		assertEquals(400, WorkBitmap.BACKGR.getWidth());
		// 40 is half of the 80 px by which the 400 px background exceeds the 320 px screen side.
		assertEquals(40, DataCore.getAccelMaxOffset(), 0);
		float half = SensorManager.GRAVITY_EARTH / 2;
		// The first event only stores the tilt; the second changes x by half a g and y by minus
		// half a g, so 40 * 0.5 moves x to 20 and y to -20.
		for (float[] tilt : new float[][] {{0, 0, 9}, {half, -half, 9}}) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(tilt).setTimestamp(1L).build());
		}
		assertEquals(20, DataCore.getAccelOffsetX(), 0.01);
		assertEquals(-20, DataCore.getAccelOffsetY(), 0.01);
		// A change of about 85 m/s² on both axes would move far past the limit, so x and y both
		// clamp to the max offset of 40.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {90, 90, 9}).setTimestamp(2L).build());
		assertEquals(40, DataCore.getAccelOffsetX(), 0);
		assertEquals(40, DataCore.getAccelOffsetY(), 0);

		// The commit reaches onSharedPreferenceChanged, whose setParallax unregisters the engine
		// and, with parallax off, does not register it again.
		Host.prefs().edit().putBoolean("status_parallax", false).commit();
		assertFalse(shadowOf(sensors).hasListener((SensorEventListener) engine));
	}
}
