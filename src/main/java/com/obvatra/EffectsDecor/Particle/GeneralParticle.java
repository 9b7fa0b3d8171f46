package com.obvatra.EffectsDecor.Particle;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.MainClass.PreferenceSetting;

//==============================================
//Класс для отображения и вызоваов прорисовки
//спецэффектов
//==============================================
public class GeneralParticle{

    //Метод отрисовки спецэффектов
    public static void MetodDraw(){

        //Отрисовка эффекта звезды
        if(PreferenceSetting.SHOWPARTICLES){
           // Runs exactly NUMBERPARTICLES times, so Parti must be at least that long, as
           // ResetParticle.ResetClass makes it.
           for(int I=0;I!=PreferenceSetting.NUMBERPARTICLES;I++) {
               Particle.Parti[I].DrawSprite(DataCore.getCanvas());
           }
        }
    }

    //Метод обработки потока для всех классов спецэффектов
    public static void MetodThread(){

        //Обработка классов с включением анимации звезды
        if(PreferenceSetting.SHOWPARTICLES){
           // Touch is consumed before moving, so a push starts from this frame's positions.
           Particle.CheckTouch();
           for(int I=0;I!=PreferenceSetting.NUMBERPARTICLES;I++) {
               Particle.Parti[I].Iterate();
           }
        }
    }
}
