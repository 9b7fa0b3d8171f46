/*
 * Loads and prepares the two static sprite images that every circle touch instance draws.
 * setSpriteBitmap first frees any previous sprites. If the effect is enabled, it then decodes both
 * asset images, scales them to a square size derived from the size setting and tints them with the
 * chosen color. When the effect is off, SPRITE stays null.
 */
package com.obvatra.EffectsDecor.CircleTouchEffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.MainClass.MainMath;
import com.obvatra.MainClass.PreferenceSetting;

import java.io.InputStream;

public class CircleBitmap {
	public static Bitmap[] SPRITE = null;
	
	public static void setSpriteBitmap(int scrmax){
		boolean loader=false;
		// retry until the sprites are loaded, three passes at most
		int pass=0;
		while (!loader && pass++ < 3) {
		try{
			delSpriteBitmap();			
			if (PreferenceSetting.SHOWTOUCHEFFECT) {
				
			Context context =DataCore.getContext();
			SPRITE= new Bitmap[2];
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Turning off density scaling keeps the decoded image at its asset pixel size before
			// the explicit rescale below.
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;    	
			// The size setting goes through getNewDiap, is then raised by 30 and capped at 100, so
			// each sprite is at most 100 by 100 pixels.
			int sp=(int)MainMath.getNewDiap(100, PreferenceSetting.SIZETOUCHEFFECT, 30);
			sp+=30;
			if (sp>100){sp=100;}		
			InputStream ims = null;
			for (int i=0; i!=2;i++) { 
			ims=context.getAssets().open("CircleTouchEffect/sprite_"+i+".png");
			try{
			SPRITE[i]=Bitmap.createScaledBitmap(BitmapFactory.decodeStream(ims,null, options),sp,sp,true);
			} finally {ims.close();}
			}
			
			SPRITE[0]=MainMath.NewColorBitmap(SPRITE[0], PreferenceSetting.COLORTOUCHEFFECT);
			SPRITE[1]=MainMath.NewColorBitmap(SPRITE[1], PreferenceSetting.COLORTOUCHEFFECT);
		}
		// Reached both after a successful load and when the effect is off. An exception skips it,
		// so the loop tries again.
		loader=true;
	   } catch (Exception e){
		   Log.d ("logo","Error: CircleTouchEffect.setSpriteBitmap..");}
		}
	}
	
	/**
	 * Recycles both bitmaps and clears the array. It does nothing when SPRITE is already null.
	 */
	public static void delSpriteBitmap(){
		try{
			if (SPRITE!=null){
				for (int i=0; i!=2;i++) {
					if (SPRITE[i]!=null){
					SPRITE[i].recycle();
					SPRITE[i]=null;
					}
				}
				SPRITE=null;
			}
		} catch (Exception e){
			   Log.d ("logo","Error: CircleTouchEffect.delSpriteBitmap..");}
		}
}
