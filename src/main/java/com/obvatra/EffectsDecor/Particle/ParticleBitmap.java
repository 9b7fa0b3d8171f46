package com.obvatra.EffectsDecor.Particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.MainClass.MainMath;
import com.obvatra.MainClass.PreferenceSetting;

import java.io.InputStream;

//=============================================================
//Класс динамического конфигурирования и создания битмапов для
//спецэффектов
//=============================================================
public class ParticleBitmap{

    //Максимальная высота
    public static final float HEIGHT = 150f;

    //Максимальная ширина
    public static final float WIDTH  = 150f;

    //Битмапы текущих спрайтов спецэффектов
    public static Bitmap[] SPRITE = null;

    //Метод для создания Bitmap спрайтов
    public static void setSpriteBitmap(int scrmax){
       // Repeats the whole load after any exception, three passes at most; each pass first
       // releases the previous bitmaps.
       boolean St =false;
       int Pass = 0;
       do{
        try{

           delSpriteBitmap();

          // SPRITE stays null when disabled, so Particle.setParam must not be called then.
          if(PreferenceSetting.SHOWPARTICLES==false){
             //Эффект выключен - выходим
             return;
           }else{

             Context con = DataCore.getContext();

             //=================================
             //Картинки для спецэффекта
             //звездное небо
             //=================================
             SPRITE = new Bitmap[2];

             final BitmapFactory.Options opt = new BitmapFactory.Options();
             // Loads at the file's pixel size with no density scaling.
             opt.inScaled = false;
             opt.inPreferredConfig=Bitmap.Config.ARGB_8888;

             // Adds 20 to the scaled size and caps it at HEIGHT, so sprites are never over 150
             // pixels.
             int SP = (int)MainMath.getNewDiap(100, PreferenceSetting.SIZEPARTICLES, 40);
             SP += 20;
             if(SP>HEIGHT){
               SP = (int)HEIGHT;
             }
             //Загрузка изображений
             for(int I=0;I!=2;I++){

                InputStream ims = con.getAssets().open("Particle/sprite_"+I+".png");

                SPRITE[I] = BitmapFactory.decodeStream(ims,null,opt);
                ims.close();
                // Sprites are square; Particle.setParam reads SPRITE[0]'s height as their size.
                SPRITE[I] = Bitmap.createScaledBitmap(SPRITE[I], SP, SP, true);
             }

             //Окончание чтения
             //===========================
             //Изменение цвета
             //===========================
             SPRITE[0] = MainMath.NewColorBitmap(SPRITE[0],PreferenceSetting.COLORPARTICLES);
             SPRITE[1] = MainMath.NewColorBitmap(SPRITE[1],PreferenceSetting.COLORPARTICLES);

             St =true;
           }
         }catch(Exception E){Log.d("logo","Error: ParticleBitmap.setSpriteBitmap..");}
         }while(St != true && ++Pass < 3);
     }


    //Метод очистки ресурсов битмапов при перезагрузке
    public static void delSpriteBitmap(){
     try{

       //================================================
       //Удаляем старый битмапы спрайтов, высвобождаем память
       //для последующего заполнения новыми параметрами
       //================================================
       if(SPRITE!=null){

          // Fixed at 2 to match the array made in setSpriteBitmap.
          for(int I=0;I!=2;I++){
            if(SPRITE[I]!=null){
                 // Frees pixel memory; the slot is nulled so a recycled bitmap is never drawn.
                 SPRITE[I].recycle();
                 SPRITE[I] = null;
            }
          }

          SPRITE = null;
       }

     }catch(Exception E){Log.d("logo","Error: ParticleBitmap.delSpriteBitmap..");}
    }
}
