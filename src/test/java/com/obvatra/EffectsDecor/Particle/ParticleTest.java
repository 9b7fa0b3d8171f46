/*
 * Checks the particles through a bound engine: their count and colour from the settings, their
 * fading from frame to frame, that turning them off loads no sprites, and how a touch pushes or
 * pulls a nearby particle.
 */
package com.obvatra.EffectsDecor.Particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleTest {

	@Test
	public void particlesDriftFadeAndCarryTheirColour() {
		// The colour carries no alpha byte; the sprite's centre is still expected fully opaque,
		// 0xFFFF0000.
		Host.prefs().edit().putInt("part_number", 20).putInt("part_color", 0xFF0000).commit();
		Host.bind(180, 320);
		assertEquals(20, Particle.Parti.length);
		int[] alpha = new int[20];
		for (int i = 0; i != 20; i++) {
			Particle p = Particle.Parti[i];
			// One that has just drifted out waits, switched off, to respawn on the next frame.
			assertEquals(p.State, p.KordX > Particle.MinScri && p.KordX < Particle.MaxScri && p.KordY > Particle.MinScri && p.KordY < Particle.MaxScri);
			alpha[i] = p.Alpha;
		}
		Host.frames(Host.FRAME);
		boolean faded = false;
		// At least one of the 20 alphas must change over one frame.
		for (int i = 0; i != 20; i++) faded |= Particle.Parti[i].Alpha != alpha[i];
		assertTrue(faded);
		Bitmap sprite = ParticleBitmap.SPRITE[0];
		assertEquals(0xFFFF0000, sprite.getPixel(sprite.getWidth() / 2, sprite.getHeight() / 2));
	}

	@Test
	public void particlesOffLoadAndDrawNothing() {
		Host.prefs().edit().putBoolean("part_show", false).commit();
		Host.bind(180, 320);
		assertNull(ParticleBitmap.SPRITE);
		// Every pixel must be near the colour at the corner, so the surface is one colour with no
		// particles over it.
		assertEquals(1.0, Host.surface.share(Host.surface.screen.getPixel(0, 0)), 0);
	}

	/** Puts particle 0 up and left of the screen's centre, touches the centre, and gives how far it then is, or -1 when the touch left it alone. */
	private static float distanceAfterTouch(WallpaperService.Engine engine) {
		Host.frames(100);
		// Effects are drawn shifted by -TranslatX, so the screen's centre at 90 lies at 90 +
		// TranslatX in particle coordinates.
		float x = 90 + DataCore.getTranslatX(), y = 160;
		Particle p = Particle.Parti[0];
		// 60 left and 60 up puts the particle 60 + 60 = 120 from the touch, measured as the sum of
		// the axis distances, the same measure returned below.
		p.KordX = x - 60;
		p.KordY = y - 60;
		Host.touch(engine, MotionEvent.ACTION_DOWN, 90, 160);
		Host.frames(Host.FRAME);
		Host.touch(engine, MotionEvent.ACTION_UP, 90, 160);
		// FlagTouch tells whether the touch acted on this particle.
		return p.FlagTouch ? Math.abs(p.KordX - x) + Math.abs(p.KordY - y) : -1;
	}

	@Test
	public void aTouchPushesOrPullsNearbyParticles() {
		WallpaperService.Engine engine = Host.bind(180, 320);
		// The default touch pushes the particle past 120; type "1" pulls it within 120, and with
		// part_touch off the touch leaves it alone.
		assertTrue(distanceAfterTouch(engine) > 120);
		Host.prefs().edit().putString("part_touchtyp", "1").commit();
		assertTrue(distanceAfterTouch(engine) < 120);
		Host.prefs().edit().putBoolean("part_touch", false).commit();
		assertEquals(-1, distanceAfterTouch(engine), 0);
	}
}
