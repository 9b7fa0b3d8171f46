package com.obvatra.MainClass;

import android.content.SharedPreferences;
import android.util.Log;

import com.obvatra.CoreWallpaper.DataCore;

/**
 * Static copies of saved settings. The field defaults match the getter fallbacks below, so values
 * read before InitPreference are the same as for an empty preferences file.
 */
public class PreferenceSetting {

	
	//Для фона
	public static String BACKGROUND = "0";
	//Для слайда
	public static boolean STATUS_SLIDE = true;
	public static int SPEED_SLIDE = 1;
	//Установка параллакса
	public static boolean STATEPARALLAX = false;
	//Для частиц
	//Показать частицы
	public static boolean SHOWPARTICLES = true;
	//Отображать действие частиц
	public static boolean TOUCHPARTICLES = true;
	//Тип прикосновения для частиц
	public static int TYPTOUCHPARTICLES = 0;
	//Размер частиц
	public static int SIZEPARTICLES = 50;
	//Количество частиц
	public static int NUMBERPARTICLES = 50;
	//Скорость
	public static int SPEEDPARTICLES = 30;
	//Цвет частиц
	public static int COLORPARTICLES = 0xFFFFFF;
	//Для эффекта прикосновения
	public static boolean SHOWTOUCHEFFECT = true;
	//Анимация для эффекта прикосновения
	public static boolean MOTIONTOUCHEFFECT = true;
	//Размер эффекта
	public static int SIZETOUCHEFFECT = 50;
	//Скорость анимации
	public static int SPEEDTOUCHEFFECT = 3;
	//Цвет бордюра для эффекта
    public static int COLORTOUCHEFFECT = 0xFFFFFF;
	
	
	
	//Инициализация настройек 
	//Карта,ключ
	public static void InitPreference(SharedPreferences prefer,String key)
	{
    	// key is unused, and every call reloads all settings. The reset flags are raised first, so
    	// a throw below still forces a full rebuild. A throw stops the reads midway: earlier
    	// fields take new values, later ones keep old ones.
    	try{
			//При инициализации всегда прогружаем все настройки
    		DataCore.setResetSetting(true);
    		DataCore.setResetClass(true);
    		
			//Для фона
	    	BACKGROUND = prefer.getString("bagroun","0");
	    	//Для слайда
	    	STATUS_SLIDE = prefer.getBoolean("status_slide", true);
	    	String SpeedS = prefer.getString("speed_slide","1");
	    	// Stored as a string and parsed. A non-numeric value throws NumberFormatException,
	    	// which is caught below.
	    	SPEED_SLIDE = Integer .parseInt(SpeedS);
	    	//Установка параллакса
	    	STATEPARALLAX = prefer.getBoolean("status_parallax",false);
	    	//Для частиц
	    	//Показать частицы
	    	SHOWPARTICLES = prefer.getBoolean("part_show" , true);
	    	//Отображать действие частиц
	    	TOUCHPARTICLES = prefer.getBoolean("part_touch" ,true);
	    	//Тип прикосновения для частиц
	    	String SS = prefer.getString("part_touchtyp" ,"0");
	    	// Same string-to-int rule as speed_slide.
	    	TYPTOUCHPARTICLES = Integer .parseInt(SS);
	    	//Размер частиц
	    	SIZEPARTICLES = prefer.getInt("part_size",50);
	    	//Количество частиц
	    	NUMBERPARTICLES = prefer.getInt("part_number",50);
	    	//Скорость
	    	SPEEDPARTICLES = prefer.getInt("part_speed",30);
	    	//Цвет частиц
	    	COLORPARTICLES = prefer.getInt("part_color", 0xFFFFFF);
	    	//Для эффекта прикосновения
	    	SHOWTOUCHEFFECT = prefer.getBoolean("toucheffect_show", true);
	    	//Анимация для эффекта прикосновения
	    	MOTIONTOUCHEFFECT = prefer.getBoolean("toucheffect_motion", true);
	    	//Размер эффекта
	    	SIZETOUCHEFFECT = prefer.getInt("toucheffect_size",50);
	    	//Скорость анимации
	    	SPEEDTOUCHEFFECT = prefer.getInt("toucheffect_speed",3);
	    	//Цвет бордюра для эффекта
	    	COLORTOUCHEFFECT = prefer.getInt("toucheffect_color", 0xFFFFFF);
	    	
		}catch(Exception e){
			Log.d("logo", "Error InitPreference..");
		}
		
	}
	
	
}
