/*
 * Animates touch feedback as sprites that move along circles drawn around the touch point.
 * setTouch records the latest touch event in static fields. itTouch, run from the update loop,
 * turns a press into up to 4–15 circles and a move into one, taking inactive instances from a
 * fixed pool of 50. Each started instance precomputes its circle's points into four quarter
 * streams. Iterate then advances the sprite a few points per call while fading it in and out, and
 * DrawSprite paints it with the shared CircleBitmap sprites.
 */
package com.obvatra.EffectsDecor.CircleTouchEffect;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.MainClass.PreferenceSetting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

public class CircleTouchEffect {
	public static final int CountCirk = 50;
	/**
	 * Every slot must hold an instance before itTouch or the draw and update loops run, since they
	 * call methods on each entry with no null check.
	 */
	public static CircleTouchEffect[] CirTouEfc = new CircleTouchEffect[CountCirk];
	/**
	 * Touch state shared between setTouch and itTouch. Each flag is cleared once handled, so a
	 * single press starts its circles only once.
	 */
	static boolean SignTouch = false;
	static boolean TouchActionUp = false;
	static boolean TouchActionDown = false;
	static boolean TouchActionMove = false;
	static float TouchX = 0;
	static float TouchY = 0;
	/**
	 * True while this instance is animating. Instances with false are the ones itTouch reuses.
	 */
	boolean State = false;
	int Trans = 0;
	int BegAlp = 0;
	int EndAlp = 0;
	int Alpha = 255;
	int KordX = 0;
	int KordY = 0;
	float SizeSprite = 1;
	int Anim = 0;
	int lengthcirk = 0;
	int beg_cirk = 0;
	int speed_cirk = 3;
	int level_cirk = 0;
	int countpixel = 0;
	DataInputStream Clock_12;
	DataInputStream Clock_3;
	DataInputStream Clock_6;
	DataInputStream Clock_9;
	Paint P = new Paint(Paint.ANTI_ALIAS_FLAG);
	Matrix Mx = new Matrix();

	public static void setTouch(boolean sign, boolean up, boolean down,
			boolean move, float x, float y) {
		SignTouch = sign;
		TouchActionUp = up;
		TouchActionDown = down;
		TouchActionMove = move;
		TouchX = x;
		TouchY = y;
	}

	/**
	 * A release clears all pending flags. A press starts a random number of free instances at the
	 * touch point, or all free ones if fewer are available. A move starts at most one instance,
	 * and only when the motion setting is on.
	 */
	public static void itTouch() {
		if (SignTouch) {
			if (TouchActionUp) {
				SignTouch = false;
				TouchActionDown = false;
				TouchActionUp = false;
			} else {
				if (TouchActionDown) {
					TouchActionDown = false;
					Random ran = new Random();
					int contran = ran.nextInt(12);
					// nextInt(12) gives 0 to 11, so tochmax ranges from 4 to 15.
					int tochmax = contran + 4;
					int cont = 0;
					for (int i = 0; i != CountCirk; i++) {
						if (CirTouEfc[i].State == false) {
							cont++;
							CirTouEfc[i].NewIterat(TouchX, TouchY,(int) DataCore.getScreenMax());
							if (cont >= tochmax) {
								break;
							}
						}
					}
				}
				if (TouchActionMove && PreferenceSetting.MOTIONTOUCHEFFECT) {
					TouchActionMove = false;
					for (int i = 0; i != CountCirk; i++) {
						if (CirTouEfc[i].State == false) {
							CirTouEfc[i].NewIterat(TouchX, TouchY,(int) DataCore.getScreenMax());
							break;
						}
					}
				}
			}
		}
	}

	public void NewIterat(float x, float y,int scrmax) {
		State = true;
		// In format 1 the current horizontal translation is kept as an offset that DrawSprite adds
		// to every X.
		if (DataCore.getFormat()==1){Trans = (int) DataCore.getTranslatX();}else {Trans=0;}
		level_cirk = 0;
		countpixel = 0;
		Random Ran = new Random();
		Anim = Ran.nextInt(2);
		// scrmax must be at least 18, or nextInt gets a bound of 0. With scrmax 1320 the radius is
		// 0–72 plus 10, so 10 to 82 pixels.
		int rad = Ran.nextInt(scrmax / 18);
		rad += scrmax / 132;
		// Picks which quarter stream the sprite starts in. The other three follow in order from
		// there.
		beg_cirk = Ran.nextInt(4);
		int X = (int) x;
		int Y = (int) y;
		setCircle(X, Y, rad);
		// lok ranges from 4 to 10, so SizeSprite ranges from 0.4 to 1.0.
		int lok = Ran.nextInt(7);
		lok += 4;
		SizeSprite = lok / 10f;
		// The sprite fades in over the first quarter of all the circle's points and fades out over
		// the last quarter.
		BegAlp = lengthcirk / 4;
		EndAlp = lengthcirk - (lengthcirk / 4);
		// speed_cirk is the number of points advanced per Iterate call.
		speed_cirk = PreferenceSetting.SPEEDTOUCHEFFECT;
	}

	public void Iterate() {
		if (State) {
			nextKord();
		}
	}

	public void DrawSprite(Canvas can) {
		try {
		if (State) {
			P.reset();
			P.setAlpha(Alpha);
			P.setAntiAlias(true);
			Mx.reset();
			// Because the translate is post and the scale is pre, the bitmap is scaled about its
			// top-left corner and then moved. The sprite's corner, not its centre, sits on the
			// circle point.
			Mx.postTranslate((KordX+Trans), KordY);
			Mx.preScale(SizeSprite, SizeSprite);
			can.drawBitmap(CircleBitmap.SPRITE[Anim], Mx, P);
		}
		} catch (Exception e) {Log.d("logo","Error CircleTouchEffect.DrawSprite");}
	}
	
	// Rasterizes a circle, writing the points of each quarter into its own stream
	private void setCircle(int x, int y, int r) {
		int sx = 0;
		int sy = r;
		// Steps from the top (sx 0, sy r) until sy reaches 1. Each step writes one mirrored point
		// into all four quarters, so lengthcirk grows by 4 per step.
		int d = (1 - r) * 2;
		// Alpha starts at 0, so a sprite just started is invisible until nextKord raises it.
		lengthcirk = 0;
		Alpha = 0;
		ByteArrayOutputStream b12 = new ByteArrayOutputStream();
		DataOutputStream cl_12 = new DataOutputStream(b12);
		ByteArrayOutputStream b3 = new ByteArrayOutputStream();
		DataOutputStream cl_3 = new DataOutputStream(b3);
		ByteArrayOutputStream b6 = new ByteArrayOutputStream();
		DataOutputStream cl_6 = new DataOutputStream(b6);
		ByteArrayOutputStream b9 = new ByteArrayOutputStream();
		DataOutputStream cl_9 = new DataOutputStream(b9);
		do {
			int XX = x + sx;
			int YY = (y - sy) + 1;		
			
			try {
				cl_12.writeInt(XX);
				cl_12.writeInt(YY);
				lengthcirk++;

				XX = (x + sy) - 1;
				YY = y + sx;
				cl_3.writeInt(XX);
				cl_3.writeInt(YY);
				lengthcirk++;

				XX = (x - sx) - 1;
				YY = (y + sy) - 1;
				cl_6.writeInt(XX);
				cl_6.writeInt(YY);
				lengthcirk++;

				XX = x - sy;
				YY = y - sx;
				cl_9.writeInt(XX);
				cl_9.writeInt(YY);
				lengthcirk++;
			} catch (Exception e) {
			}			

			if (sy <= 1) {
				break;
			} else {
				// d measures how far the diagonal neighbour lies off the circle. When it is
				// negative, sigma chooses between a step right and a diagonal step. When it is
				// positive, sigma chooses between a diagonal step and a step down. When it is
				// zero, the step is diagonal.
				if (d < 0) {
					int sigma = (2 * d + 2 * sy) - 1;
					if (sigma <= 0) {
						sx++;
						d += (2 * sx) + 1;
					} else if (sigma > 0) {
						sx++;
						sy--;
						d += (2 * sx) - (2 * sy) + 2;
					}
				} else if (d > 0) {
					int sigma = (2 * d - 2 * sx) - 1;
					if (sigma <= 0) {
						sx++;
						sy--;
						d += (2 * sx) - (2 * sy) + 2;
					} else if (sigma > 0) {
						sy--;
						d = d - (2 * sy) + 1;
					}
				} else if (d == 0) {
					sx++;
					sy--;
					d += (2 * sx) - (2 * sy) + 2;
				}
			}
		} while (true);
		
		// Each quarter's points are read back in the order they were written, as X and Y int
		// pairs.
		Clock_12= new DataInputStream(new ByteArrayInputStream(b12.toByteArray()));
		Clock_3= new DataInputStream(new ByteArrayInputStream(b3.toByteArray()));
		Clock_6= new DataInputStream(new ByteArrayInputStream(b6.toByteArray()));
		Clock_9= new DataInputStream(new ByteArrayInputStream(b9.toByteArray()));
	}

	/**
	 * Alpha is set from countpixel before this call's steps. The method then reads up to
	 * speed_cirk points from the current quarter. When that stream runs dry, it switches to the
	 * next quarter (12, 3, 6, 9, then back to 12), and after four quarters, one full circle, State
	 * turns false.
	 */
	public void nextKord() {
		try {
			// With 40 points, BegAlp is 10 and EndAlp 30: point 5 gives alpha 127, points 10 to 30
			// give 255, and point 35 gives 255 - 127 = 128.
			if (countpixel < BegAlp) {
				Alpha = (countpixel * 255) / BegAlp;
			} else {
				Alpha = 255;
			}
			if (countpixel > EndAlp) {
				int alp = ((countpixel - EndAlp) * 255) / BegAlp;
				Alpha = 255 - alp;
			}
			switch (beg_cirk) {
			case 0:
				for (int i = 0; i != speed_cirk; i++) {
					countpixel++;
					KordX = Clock_12.readInt();
					KordY = Clock_12.readInt();

					// No bytes left after a read means this quarter is used up. The break ends
					// this call early even if fewer than speed_cirk points were read.
					if (Clock_12.available() == 0) {
						beg_cirk = 1;
						level_cirk++;
						if (level_cirk >= 4) {
							State = false;
						}
						break;
					}
				}
				break;
			case 1:
				for (int i = 0; i != speed_cirk; i++) {
					countpixel++;
					KordX = Clock_3.readInt();
					KordY = Clock_3.readInt();

					if (Clock_3.available() == 0) {
						beg_cirk = 2;
						level_cirk++;
						if (level_cirk >= 4) {
							State = false;
						}
						break;
					}
				}
				break;
			case 2:
				for (int i = 0; i != speed_cirk; i++) {
					countpixel++;
					KordX = Clock_6.readInt();
					KordY = Clock_6.readInt();

					if (Clock_6.available() == 0) {
						beg_cirk = 3;
						level_cirk++;
						if (level_cirk >= 4) {
							State = false;
						}
						break;
					}
				}
				break;
			case 3:
				for (int i = 0; i != speed_cirk; i++) {
					countpixel++;
					KordX = Clock_9.readInt();
					KordY = Clock_9.readInt();

					if (Clock_9.available() == 0) {
						beg_cirk = 0;
						level_cirk++;
						if (level_cirk >= 4) {
							State = false;
						}
						break;
					}
				}
				break;
			}
		} catch (Exception e) {}
	}

}
