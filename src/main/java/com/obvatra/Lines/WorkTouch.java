package com.obvatra.Lines;

import android.view.MotionEvent;

import com.obvatra.EffectsDecor.CircleTouchEffect.CircleTouchEffect;
import com.obvatra.EffectsDecor.Particle.Particle;

/**
 * Passes each touch event to the touch circle and the particles as flags plus coordinates.
 * Particles get no end flag.
 */
public class WorkTouch {

	
	
	//Установка нажатия для дополнительных функций класса
	public static void setTouch(MotionEvent EventTouch)
	{
    	//Определяем координаты x
        //и координату y нажатия/прикосновения пальца экрана телефона
        float RposX = EventTouch.getX() ;
        // getAction is compared without masking, so only single-pointer down, move and up match.
        // Any other action leaves all three flags false while TouchOn stays true.
        float RposY = EventTouch.getY() ;
        //Определяем характер нажатия
        int bType = EventTouch.getAction();

        //Определяем что нажатие действительно произошло
        boolean TouchOn = true;
        //Определяем начало прикосновения
        boolean TouchSt = (bType==MotionEvent.ACTION_DOWN) ; 
        //Отслеживаем перемещение коснувшегося пальца
        boolean TouchMv = (bType==MotionEvent.ACTION_MOVE) ; 
        //Определяем конец прикосновения
        boolean TouchEnd= (bType==MotionEvent.ACTION_UP) ; 
    
        //Производим установку нажатия для некоторых классов
        CircleTouchEffect.setTouch(TouchOn,TouchEnd, TouchSt, TouchMv, RposX, RposY  );
        //Для частиц
        Particle.setTouch(TouchOn, TouchSt, TouchMv, RposX, RposY  );

	}


}
