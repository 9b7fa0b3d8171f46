package com.obvatra.CoreWallpaper;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.obvatra.EffectsDecor.CircleTouchEffect.GeneralCircleTouch;
import com.obvatra.EffectsDecor.Particle.GeneralParticle;
import com.obvatra.Lines.ResetSetting;
import com.obvatra.Lines.WorkTouch;
import com.obvatra.MainClass.MainMath;
import com.obvatra.MainClass.PreferenceSetting;
import com.obvatra.MainClass.WorkBitmap;

//Сервис живых обоев
public class CoreWrap extends WallpaperService {

	//Пауза между кадрами, мс
	public static final int FRAME_DELAY = 33;

	@Override
	public Engine onCreateEngine() {
		return new CoreEngine();
	}

	/**
	 * Frames run on the main looper, as do the settings listener and the host's callbacks, so a
	 * settings change and a frame never run at once.
	 */
	class CoreEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {

		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable frame = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		private SharedPreferences prefer;
		private SensorManager sensors;
		private SurfaceHolder holder;
		private boolean visible = false;
		private int width = 0;
		//Смещение домашнего экрана от 0 до 1
		private float offsetX = 0.5f;
		//Предыдущий наклон, от которого считается параллакс
		private float[] tilt = null;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			DataCore.setContext(CoreWrap.this);
			sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
			//Файл настроек, который пишет WallpaperSeting
			prefer = getSharedPreferences("WallpaperSeting", MODE_PRIVATE);
			PreferenceSetting.InitPreference(prefer, null);
			prefer.registerOnSharedPreferenceChangeListener(this);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
			super.onSurfaceChanged(surfaceHolder, format, w, h);
			holder = surfaceHolder;
			width = w;
			DataCore.setScreenMax(MainMath.getMaxValue(w, h));
			DataCore.setFormat(h > w ? 1 : 0);
			DataCore.setResetSetting(true);
			DataCore.setResetClass(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			handler.removeCallbacks(frame);
			if (visible) handler.post(frame);
			setParallax();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			offsetX = xOffset;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			WorkTouch.setTouch(event);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			sensors.unregisterListener(this);
			prefer.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}

		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			PreferenceSetting.InitPreference(sharedPreferences, key);
			setParallax();
		}

		//Акселерометр слушаем только для включённого параллакса на видимых обоях
		private void setParallax() {
			sensors.unregisterListener(this);
			tilt = null;
			Sensor accel = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (visible && PreferenceSetting.STATEPARALLAX && accel != null) {
				sensors.registerListener(this, accel, SensorManager.SENSOR_DELAY_GAME);
			}
		}

		// The background moves as the tilt changes, a full g of change moving it by the max offset,
		// and never further than the max offset from the centre.
		public void onSensorChanged(SensorEvent event) {
			if (tilt != null) {
				float max = DataCore.getAccelMaxOffset();
				float x = DataCore.getAccelOffsetX() + (event.values[0] - tilt[0]) * max / SensorManager.GRAVITY_EARTH;
				float y = DataCore.getAccelOffsetY() + (event.values[1] - tilt[1]) * max / SensorManager.GRAVITY_EARTH;
				DataCore.setAccelOffsetX(MainMath.getMaxValue(-max, MainMath.getMinValue(max, x)));
				DataCore.setAccelOffsetY(MainMath.getMaxValue(-max, MainMath.getMinValue(max, y)));
			}
			tilt = event.values.clone();
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		//Сдвиг фона к смещению домашнего экрана в портретной ориентации, иначе фон сразу по центру
		private void slide() {
			float now = DataCore.getTranslatX();
			float target = (DataCore.getScreenMax() - width) * 0.5f;
			float part = 1;
			if (PreferenceSetting.STATUS_SLIDE && DataCore.getFormat() == 1) {
				target = (DataCore.getScreenMax() - width) * offsetX;
				// speed_slide 10 reaches the target at once, lower values take a part of the way each frame.
				part = PreferenceSetting.SPEED_SLIDE / 10f;
			}
			float dif = MainMath.getDifference(now, target);
			if (dif < 1) part = 1;
			DataCore.setTranslatX(target > now ? now + dif * part : now - dif * part);
		}

		//Кадр обоев
		void drawFrame() {
			//Reset загружает спрайты, которые нужны ResetClass
			if (DataCore.getResetSetting()) {
				DataCore.setResetSetting(false);
				ResetSetting.Reset();
			}
			if (DataCore.getResetClass()) {
				DataCore.setResetClass(false);
				ResetSetting.ResetClass();
			}
			slide();
			GeneralParticle.MetodThread();
			GeneralCircleTouch.MetodThread();

			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				DataCore.setCanvas(canvas);
				float max = DataCore.getAccelMaxOffset();
				//Фон: при параллаксе по центру своего запаса и со смещением акселерометра
				canvas.save();
				canvas.translate(DataCore.getAccelOffsetX() - max - DataCore.getTranslatX(), DataCore.getAccelOffsetY() - max);
				canvas.scale(WorkBitmap.SCAL_BACKGR, WorkBitmap.SCAL_BACKGR);
				//Фона нет, если картинку выбранного фона не удалось загрузить
				if (WorkBitmap.BACKGR != null) canvas.drawBitmap(WorkBitmap.BACKGR, 0, 0, null);
				canvas.restore();
				//Эффекты в координатах фона
				canvas.save();
				canvas.translate(-DataCore.getTranslatX(), 0);
				GeneralParticle.MetodDraw();
				GeneralCircleTouch.MetodDraw();
				canvas.restore();
				holder.unlockCanvasAndPost(canvas);
			}
			if (visible) handler.postDelayed(frame, FRAME_DELAY);
		}
	}
}
