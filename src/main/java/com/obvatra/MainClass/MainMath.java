/*
 * Static helpers: a linear rescale, an absolute difference, a maximum and a minimum of two floats,
 * plus a recolour that keeps each pixel's alpha and replaces its colour.
 */
package com.obvatra.MainClass;

import android.graphics.Bitmap;
import android.graphics.Color;

public class MainMath {

	
	
	
	//Перевод числа в новый диапазон чисел
	public static float getNewDiap(float MaxOri,float MaxNew,float dvOr)
	{
		// Result is dvOr·MaxNew/MaxOri, e.g. (1500, 1600, 1) gives about 1.067; a MaxOri of 0
		// yields Infinity or NaN.
		float valOr = (MaxNew*dvOr)/MaxOri;
		return valOr;
	}
	
	//Разница между двумя значениями 
	public static float getDifference(float valOn,float valTw)
	{
		float retval = 0;
		if( valOn == valTw)return retval;
		if( valOn  >  valTw){
			retval = valOn - valTw;
		}else{
			retval = valTw - valOn;
		}
		return retval;
	}
    
	//Определение максимального значения
	public static float getMaxValue(float valOn,float valTw)
	{
		// Any comparison with NaN is false, so a NaN valOn returns valTw; getMinValue behaves the
		// same way.
		float retval = valTw;
		if(valOn==valTw)return valOn;
		if(valOn > valTw )return valOn;
		return retval;
	}
	
	//Определение минимального значения
	public static float getMinValue(float valOn,float valTw)
	{
		float retval = valTw;
		if(valOn==valTw)return valOn;
		if(valOn < valTw )return valOn;
		return retval;
	}
	
	
	//Процесс покрытия Bitmap новым цветом
	public static Bitmap NewColorBitmap(Bitmap bit ,int ColorBitmap)
	{
		int PerW = 0;
		int PerH = 0;
		int PerBW = bit.getWidth();
		int PerBH = bit.getHeight();
		int newPixel = 0;
		int getPixel = 0;
		int pixAlpha = 0;
		int pixRed = 0;
		int pixGreen = 0;
		int pixBlue = 0;
		// Writes into bit itself with setPixel, so bit must be mutable, and the same object is
		// returned. Only the alpha of each pixel survives.
		while(PerH!=PerBH)
		{
			while(PerW!=PerBW)
			{
				getPixel= bit.getPixel(PerW, PerH);
				pixAlpha = Color.alpha(getPixel);
				
				pixRed = Color.red(ColorBitmap);
				pixGreen = Color.green(ColorBitmap);
				pixBlue = Color.blue(ColorBitmap);
				
				newPixel = Color.argb(pixAlpha, pixRed, pixGreen, pixBlue);
				
				bit.setPixel(PerW, PerH, newPixel);
				PerW++;
			}
			PerW=0;
			PerH++;
		}
		
		return bit ;
	}
	
	
}
