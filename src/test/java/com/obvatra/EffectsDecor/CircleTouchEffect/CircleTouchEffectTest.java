/*
 * Checks the touch circles through a bound engine: how many a finger down or move spawns under the
 * show and motion settings, that all of them die within three seconds, and that each one reaches
 * full opacity before it fades.
 */
package com.obvatra.EffectsDecor.CircleTouchEffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.obvatra.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleTouchEffectTest {

	/**
	 * Counts the circles whose State is on, the ones still alive.
	 */
	private static int alive() {
		int n = 0;
		for (CircleTouchEffect circle : CircleTouchEffect.CirTouEfc) if (circle.State) n++;
		return n;
	}

	/** A finger's event, then one frame; gives how many circles live. */
	private static int touch(WallpaperService.Engine engine, int action) {
		Host.touch(engine, action, 90, 160);
		// One frame period lets the engine's next frame handle the queued touch.
		Host.frames(Host.FRAME);
		return alive();
	}

	@Test
	public void aTouchSpawnsCircles() {
		Host.prefs().edit().putBoolean("toucheffect_motion", false).commit();
		WallpaperService.Engine engine = Host.bind(180, 320);
		int spawned = touch(engine, MotionEvent.ACTION_DOWN);
		// The count varies; one down spawns between 4 and 15 circles.
		assertTrue(spawned >= 4 && spawned <= 15);
		Host.frames(3000);
		assertEquals(0, alive());
		assertEquals(0, touch(engine, MotionEvent.ACTION_MOVE));
		// Lifting the finger ends the gesture, so each step starts with no finger down.
		touch(engine, MotionEvent.ACTION_UP);

		Host.prefs().edit().putBoolean("toucheffect_motion", true).commit();
		// With motion on, one move spawns exactly one circle.
		assertEquals(1, touch(engine, MotionEvent.ACTION_MOVE));
		touch(engine, MotionEvent.ACTION_UP);

		Host.prefs().edit().putBoolean("toucheffect_show", false).commit();
		assertEquals(0, touch(engine, MotionEvent.ACTION_DOWN));
		touch(engine, MotionEvent.ACTION_UP);
	}

	@Test
	public void eachCircleIsOpaqueBetweenItsFadeInAndFadeOut() {
		WallpaperService.Engine engine = Host.bind(180, 320);
		touch(engine, MotionEvent.ACTION_DOWN);
		boolean[] spawned = new boolean[CircleTouchEffect.CountCirk], opaque = new boolean[CircleTouchEffect.CountCirk];
		for (int i = 0; i != CircleTouchEffect.CountCirk; i++) spawned[i] = CircleTouchEffect.CirTouEfc[i].State;
		while (alive() > 0) {
			Host.frames(Host.FRAME);
			// A circle is marked once it is seen alive at alpha 255; the loop runs until no circle
			// is alive.
			for (int i = 0; i != CircleTouchEffect.CountCirk; i++) opaque[i] |= CircleTouchEffect.CirTouEfc[i].State && CircleTouchEffect.CirTouEfc[i].Alpha == 255;
		}
		touch(engine, MotionEvent.ACTION_UP);
		// Equal arrays mean every spawned circle became opaque and no other circle did.
		assertArrayEquals(spawned, opaque);
	}
}
