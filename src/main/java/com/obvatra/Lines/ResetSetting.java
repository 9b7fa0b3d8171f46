package com.obvatra.Lines;

import android.util.Log;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.EffectsDecor.CircleTouchEffect.CircleBitmap;
import com.obvatra.EffectsDecor.CircleTouchEffect.ResetCircleTouch;
import com.obvatra.EffectsDecor.Particle.ParticleBitmap;
import com.obvatra.EffectsDecor.Particle.ResetParticle;
import com.obvatra.MainClass.WorkBitmap;

//Данный класс работает с сохроняемыми настройками 
public class ResetSetting {
	
	
	
	//Сброс настроек
	public static void Reset()
	{
		// The value from DataCore.getScreenMax, truncated to int, goes to every step below, so the
		// background and both sprites are sized from one number.
		int iMax = (int) DataCore.getScreenMax();
		//Дополнительно
		AdditProcessing(iMax );
		//Подготовка фона обоев
		WorkBitmap.setBackgroundBitmap(iMax );
		//Подготовка спрайта эффекта прикосновения 
		CircleBitmap.setSpriteBitmap(iMax );
		//Подготовка спрайта частиц
		ParticleBitmap.setSpriteBitmap(iMax );
		
	}
	
	//Дополнительно
	static void AdditProcessing(final int iMax )
	{
		// Offsets return to zero before the background is rebuilt. A failure here is only logged
		// and the reset still goes on.
		try{
		    //Стандартные смещения акселерометра
		    DataCore.setAccelOffsetX(0);
		    DataCore.setAccelOffsetY(0);
			
		}catch(Exception e){
			Log.d("logo", "Error AdditProcessing..");
		}
	}
	
	
	
	
	
	//Сброс настроек графических классов
	public static void ResetClass()
	{
		try{
    		//Дополнительно
    		ResetCircleTouch.ResetClass();
    		//Для частиц
    		ResetParticle.ResetClass();
    		
		}catch(Exception e){
			Log.d("logo", "Error ResetClass..");
		}
	}
		
	

}
