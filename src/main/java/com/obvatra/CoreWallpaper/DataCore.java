package com.obvatra.CoreWallpaper;

import android.content.Context;
import android.graphics.Canvas;

/**
 * State shared by the wallpaper's engine and the effect classes. All of it is static, so the
 * effects read it without a reference to the engine.
 */
public class DataCore {

	//Контекст сервиса обоев
	private static Context CONTEXT = null;
	//Большая сторона экрана
	private static float SCREEN_MAX = 0;
	//Canvas текущего кадра
	private static Canvas CANVAS = null;
	// 1 in portrait, 0 otherwise.
	private static int FORMAT = 0;
	// How far the background has slid: the x of the screen's left edge in the background.
	private static float TRANSLAT_X = 0;
	//Флаги сброса
	private static boolean RESET_SETTING = false;
	private static boolean RESET_CLASS = false;
	//Смещения акселерометра
	private static float ACCEL_MAX_OFFSET = 0;
	private static float ACCEL_OFFSET_X = 0;
	private static float ACCEL_OFFSET_Y = 0;

	public static Context getContext() { return CONTEXT; }
	public static void setContext(Context context) { CONTEXT = context; }

	public static float getScreenMax() { return SCREEN_MAX; }
	public static void setScreenMax(float screenMax) { SCREEN_MAX = screenMax; }

	public static Canvas getCanvas() { return CANVAS; }
	public static void setCanvas(Canvas canvas) { CANVAS = canvas; }

	public static int getFormat() { return FORMAT; }
	public static void setFormat(int format) { FORMAT = format; }

	public static float getTranslatX() { return TRANSLAT_X; }
	public static void setTranslatX(float translatX) { TRANSLAT_X = translatX; }

	public static boolean getResetSetting() { return RESET_SETTING; }
	public static void setResetSetting(boolean reset) { RESET_SETTING = reset; }

	public static boolean getResetClass() { return RESET_CLASS; }
	public static void setResetClass(boolean reset) { RESET_CLASS = reset; }

	public static float getAccelMaxOffset() { return ACCEL_MAX_OFFSET; }
	public static void setAccelMaxOffset(float offset) { ACCEL_MAX_OFFSET = offset; }

	public static float getAccelOffsetX() { return ACCEL_OFFSET_X; }
	public static void setAccelOffsetX(float offset) { ACCEL_OFFSET_X = offset; }

	public static float getAccelOffsetY() { return ACCEL_OFFSET_Y; }
	public static void setAccelOffsetY(float offset) { ACCEL_OFFSET_Y = offset; }
}
