/*
 * Entry points for the circle touch effect. MetodThread handles pending touches and advances every
 * pool instance, and MetodDraw paints them all on the shared canvas. Both do nothing while the
 * effect setting is off.
 */
package com.obvatra.EffectsDecor.CircleTouchEffect;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.MainClass.PreferenceSetting;

public class GeneralCircleTouch {

	public static void MetodDraw(){
		if (PreferenceSetting.SHOWTOUCHEFFECT){
		for (int i = 0; i != CircleTouchEffect.CountCirk; i++) {
			CircleTouchEffect.CirTouEfc[i].DrawSprite(DataCore.getCanvas());
		}
		}
	}
	
	public static void MetodThread(){
		if (PreferenceSetting.SHOWTOUCHEFFECT){
		CircleTouchEffect.itTouch();
		for (int i=0;i!=CircleTouchEffect.CountCirk;i++){CircleTouchEffect.CirTouEfc[i].Iterate();}
		}
	}
	
}
