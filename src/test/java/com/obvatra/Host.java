/*
 * Plays the wallpaper host for tests over an in-memory bitmap. bind creates the service with
 * Robolectric and calls the engine's callbacks in the host's order, onCreate, onSurfaceCreated,
 * onSurfaceChanged and onVisibilityChanged(true), then runs a second of frames. frames advances
 * the paused main looper's clock, so the engine's delayed frame posts run. Each frame draws
 * through lockCanvas into the same bitmap, which share then measures.
 */
package com.obvatra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;


import com.obvatra.CoreWallpaper.CoreWrap;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part: binds the wallpaper the way the picker does, over a bitmap surface. */
public class Host implements SurfaceHolder {

	/** CoreWrap's time between frames. */
	public static final long FRAME = CoreWrap.FRAME_DELAY;

	/**
	 * Takes the place of the surface; every frame draws into it and nothing else receives the
	 * pixels.
	 */
	public final Bitmap screen;

	Host(int width, int height) {
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/** The settings file that WallpaperSeting writes and the wallpaper reads. */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("WallpaperSeting", Context.MODE_PRIVATE);
	}

	/**
	 * The host of the latest bind; each bind replaces it, so tests read the current surface here.
	 */
	public static Host surface;

	public static WallpaperService.Engine bind(int width, int height) {
		surface = new Host(width, height);
		WallpaperService.Engine engine = Robolectric.setupService(CoreWrap.class).onCreateEngine();
		engine.onCreate(surface);
		engine.onSurfaceCreated(surface);
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		// 1000 ms runs about 30 frames 33 ms apart, so the reset flags set in onSurfaceChanged are
		// handled before bind returns.
		frames(1000);
		return engine;
	}

	public static void frames(long millis) {
		// idleFor moves the looper's clock forward by millis and runs every task that falls due,
		// including each frame that reposts itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void touch(WallpaperService.Engine engine, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Both times are the current uptime and the meta state is 0, so the event reads as
		// happening now at that point.
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** The part of the surface's pixels that are within a few levels of the colour. */
	public double share(int color) {
		int near = 0;
		for (int x = 0; x < screen.getWidth(); x++) {
			for (int y = 0; y < screen.getHeight(); y++) {
				int p = screen.getPixel(x, y);
				// Alpha is left out; a pixel counts when its three channel differences add up to
				// under 12.
				if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
						+ Math.abs(Color.blue(p) - Color.blue(color)) < 12) near++;
			}
		}
		// For 180 by 320 the share is the count out of 57,600 pixels.
		return near / (double) (screen.getWidth() * screen.getHeight());
	}

	/**
	 * A new Canvas over the same bitmap for each frame, so unlocking has nothing to post.
	 */
	public Canvas lockCanvas() { return new Canvas(screen); }
	public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
	public void unlockCanvasAndPost(Canvas canvas) {}
	public void addCallback(Callback callback) {}
	public void removeCallback(Callback callback) {}
	public boolean isCreating() { return false; }
	public void setType(int type) {}
	public void setFixedSize(int width, int height) {}
	public void setSizeFromLayout() {}
	public void setFormat(int format) {}
	public void setKeepScreenOn(boolean screenOn) {}
	public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
	public Surface getSurface() { return null; }
}
