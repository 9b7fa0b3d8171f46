package com.obvatra.EffectsDecor.Particle;

import com.obvatra.MainClass.PreferenceSetting;

//==================================
//Сброс инициализации для спецэфектов
//при увеличении или уменьшения
//==================================
public class ResetParticle{

    //Метод сброса принудительный, который заново пересоздает все классы
    //по новой для обновления данных, которые уже в себе заключены в классах
    public static void ResetClass(){
      // Nothing is rebuilt when disabled, because setParam needs loaded sprites.
      if(PreferenceSetting.SHOWPARTICLES){
          //Создаем массив новый для обновления параметра смещения
          Particle.Parti = new Particle[ PreferenceSetting.NUMBERPARTICLES];
          //Заранее задаем параметры до конфигурирования
          Particle.setParam();
          //Создание новых объектов классов
          for(int I=0;I!=PreferenceSetting.NUMBERPARTICLES;I++){
            // Fresh objects have State false, so each spawns randomly on its first step.
            Particle.Parti[I] = new Particle();
          }
      }
    }
    static void AdditProcessing(int max){

    }

}
