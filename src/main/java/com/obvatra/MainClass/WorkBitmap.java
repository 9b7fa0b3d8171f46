package com.obvatra.MainClass;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import com.obvatra.CoreWallpaper.DataCore;

/**
 * Holds the shared background bitmap and its extra scale. Both are static and rebuilt on each
 * reset.
 */
public class WorkBitmap {

	
	//Максимальное значение
	public static final float BACKGR_MAX = 1500;
	
	
	//Фон обоев
	public static Bitmap BACKGR = null;
	//Масштаб фона при одном акселерометре
	public static float SCAL_BACKGR = 1.0f;
	
	
    
	//Подготовка закрашенного фона для обоев
    public static void setBackgroundBitmap(int iMax)
    {
    	//Повторяем до успешной подготовки фона
    	boolean St;
    	// Retries until one pass ends without an exception, three passes at most. A failure that
    	// repeats every time, such as a missing asset, leaves BACKGR null.
    	int Pass = 0;
    	do{
    		St = false;
    		try{
    		
        		//Освобождаем предыдущий фон
        		delBackgroundBitmap();
        		
        		//Загружаем фон из assets
        		Context con = DataCore.getContext();
        		BitmapFactory.Options opt = new BitmapFactory.Options();
        		// No density scaling and 32-bit pixels, so the final size is set only by
        		// createScaledBitmap.
        		opt.inScaled = false;
        		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        		AssetManager AsMan = con.getAssets();
    		    // The name comes from the BACKGROUND setting, e.g. "0" gives
    		    // Background/background_0.jpg.
    		    InputStream io = AsMan.open("Background/background_"+PreferenceSetting.BACKGROUND+".jpg");
    		    BACKGR = BitmapFactory.decodeStream(io,null,opt);
    		    io.close();
        		
        		//Устанавливаем масштаб для фона и размеры в связи с акселерометром
    		    int SetVal ;
        		if(PreferenceSetting.STATEPARALLAX){
        			
        			//Изменяем MAX степень колебания
        			DataCore.setAccelMaxOffset(iMax/8.0f);
        			
        			// Parallax adds a quarter of the size to slide across, e.g. iMax 1280 gives
        			// 1600 with a max offset of 160.
        			SetVal = iMax + iMax/4;
        			
        		}else{
        			
        			DataCore.setAccelMaxOffset(0);
        			
        			SetVal = iMax ;
        		}
        		
        		//Если фон становится слишком большим и снижается производительность
            	if(SetVal > BACKGR_MAX){
        			// Capped at BACKGR_MAX, and SCAL_BACKGR keeps the lost factor, e.g. 1600 gives
        			// a 1500 bitmap and a scale of 1600/1500 ≈ 1.067.
        			SCAL_BACKGR = MainMath.getNewDiap(BACKGR_MAX, SetVal, 1.0f );
        			SetVal = (int) BACKGR_MAX;
            	}else{
        			SCAL_BACKGR = 1.0f;
            	}
            	
            	//Устанавливаем получившейся размеры фона
        		BACKGR=Bitmap.createScaledBitmap(BACKGR,SetVal,SetVal, false);
    		    
        		// Set only once the scaled bitmap is in place.
        		St = true;
    		
		    }catch(Exception e){
			    Log.d("logo", "Error: setHeiWei");
		    }
    	}while( !St && ++Pass < 3);
    	
    }


    //Удаление фона
    public static void delBackgroundBitmap()
    {
    	try{
			// BACKGR is nulled after recycle, so a later call does not recycle it twice.
			if( BACKGR != null) {
				BACKGR.recycle();
				BACKGR = null;
			}
    	}catch(Exception e){
    		
    	}
    }
    

 
}
