/*
 * Renders the launcher screen, the settings screen and a 720 by 1280 wallpaper touched at its
 * centre, then writes each one as a PNG under target and prints the paths. It asserts nothing; the
 * images are there to look at.
 */
package com.obvatra;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.obvatra.MainClass.ActivityLive;
import com.obvatra.MainClass.WallpaperSeting;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: opens the two screens and binds the wallpaper, then saves what each shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Activity live = Robolectric.buildActivity(ActivityLive.class).setup().get();
		Activity seting = Robolectric.buildActivity(WallpaperSeting.class).setup().get();
		Host.touch(Host.bind(720, 1280), MotionEvent.ACTION_DOWN, 360, 640);
		// 300 ms is about nine frames, enough for the touch effect to show in the saved image.
		Host.frames(300);
		save(draw(live.getWindow().getDecorView()), "launcher.png");
		save(draw(seting.getWindow().getDecorView()), "settings.png");
		save(Host.surface.screen, "wallpaper.png");
	}

	static Bitmap draw(View view) {
		// The view must already be laid out with a non-zero size, or createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void save(Bitmap bitmap, String name) throws Exception {
		// The path is relative to the working directory; target must already exist, or the stream
		// throws.
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
