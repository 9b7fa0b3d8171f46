package com.obvatra.EffectsDecor.Particle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.obvatra.CoreWallpaper.DataCore;
import com.obvatra.MainClass.MainMath;
import com.obvatra.MainClass.PreferenceSetting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

//=============================================================
//Класс для звезды
//=============================================================
public class Particle{

    //=================
    //Массив классов
    //=================
    public static Particle[] Parti = new Particle[100];


   //Границы экрана для отбивания звезды
   static int MaxScri = 0,MinScri =0;

   //Множитель для максимального смещения по X и Y
   static float SpParMax = 1f;

   //Константа высоты спрайта(эффектные спрайты квадратные)
   static int SpriteHei = 100;

   //================================
   //Переменные для анимации отбивания
   //================================
   //Статусы определений текущего состояния касания
   static boolean SignTouch       = false,//Сигнал для достижения отрисовки спрайта
                  TouchActionDown = false,//Нажатие экрана
                  TouchActionMove = false;//Перемещение экрана
   //Координаты точки нажатия
   static float TouchX = 0,TouchY =0;



   /**
    * State false makes the next MotionIterat respawn this star at a random place.
    */
   boolean State = false,//Существуем ли в виртуальном мире явно или нет(опредяет какой спрайт рисовать)
           FlagTouch = false;//Флаг анимации нажатия экрана на некоторые сверзді


   /**
    * Top-left corner of the sprite in pixels; leaving the MinScri to MaxScri range on either axis
    * respawns it.
    */
   float KordX = 200,//координаты по X относительно угла Сpaйта
         KordY = 200,//координаты по Y относительно угла Cпpaйтa
         SpeedY = 2,//скорость спрaйтa на пикcель по оси Y
         SpeedX = 1,//скорость спрaйтa на пикcель по оси X
         SizeSprite = 1;//Устанваливает уровень изменения размеров спрайта от начального размера

   /**
    * Alpha stays within 0 to 255; typ flips at each bound so the star fades out and in repeatedly.
    */
   int Alpha = 255,//прозрачность спрaйтa
       Rot = 0,//угол повorота спрaйтa
       Anim = 0,//текущий анимаций кадр спrаиtа из доступных
       typ =0,//тип элементов класса(0 - будет уменьшать прозрачность, 1- повышать)
       speedalp = 14,//скорость измнения прозрачности спрaйтa
       SpeedRot = 2;//cкорость вращения спрaйтa

    /**
     * Grow by twice the speed on every IterRotateTouch step and are zeroed in RotateTouch.
     */
    float RotIncX=0,//Ускорение по оси Х при вращении
          RotIncY=0;//Ускорение по оси Y при вращении
    //===============================================
    //Потоки для звезды, содержащие координаты из массива
    //===============================================
    DataInputStream Clock_12,Clock_3,Clock_6,Clock_9;

    /**
     * Quarters go 0,1,2,3,0; speed_cirk drops by 2 per finished quarter (7,5,3,1) and the circle
     * ends once level_cirk reaches 4.
     */
    int beg_cirk = 0,//Начальная четверть при анимировании отбивания
        speed_cirk = 7,//Максимальное количество пикселей, которое можно прочитать из потока
        level_cirk = 0,//Уровень дистанции
        lengthcirk = 0,//Длина массива координат при отбивании
        countpixel = 0;//Подсчтёт количества пройденных пикселей


   /**
    * multiX and multiY are added to the position each push step; wasdecx and wasdecy shrink their
    * size per step.
    */
   float multiX   = 1,//Множитель прыжков по X
         multiY   = 1,//Множитель прыжков по Y
         wasdecx    = 0,//На сколько уменьшать скорость мячика
                            //по X
         wasdecy    = 0;//На сколько уменьшать скорость мячика
                            //по Y

   int Exi = 0;

   //графический обьекты
   Paint P = new Paint(Paint.ANTI_ALIAS_FLAG);
   /**
    * Reused on every draw and reset each time, so no transform carries over between frames.
    */
   Matrix Mx = new Matrix();

   //=======================================================
   //Задание параметров для макимального смещения
   //по X и Y
   //=======================================================
   public static void setParam(){
      //Устанавливаем высоту спрайта
      SpriteHei = ParticleBitmap.SPRITE[0].getHeight();

      //Вычисляем граничное значение
      MinScri = 0 - SpriteHei;
      // Bounds reach one sprite height past the screen so a star is fully off screen before
      // respawning; screen 1920 and sprite 60 give -60 and 1980. Both axes use the same bound.
      MaxScri = (int)DataCore.getScreenMax()+SpriteHei;

      //Устанавливаем значение скорости
      float spe = DataCore.getScreenMax()/200;
      // Base speed grows with the screen: 1920 gives spe 9.6, plus 1920/800 = 2.4 added
      // afterwards.
      SpParMax = MainMath.getNewDiap(100, PreferenceSetting.SPEEDPARTICLES, spe)+
                 DataCore.getScreenMax()/800;
   }

   //Обновление(coвепшение очередной итерации алгоритма перемещения)
   public void Iterate(){
     //Запуск обычного движения по диагонали
     if(!FlagTouch){
       // Normal diagonal drift; the push branch also calls it, so drift never stops during a push.
       MotionIterat();
     }else{
       IterExpanTouch();
     }
     //Перерасчет прозрачности спрайта
     Alpha = AlphaEffect(Alpha);
     // Alpha and rotation advance every step, whichever motion branch ran.
     Rot   = RotateSprite(Rot);
     //При выходе за границы экрана - воссоздаем стар
     if(KordX>=MaxScri||KordY>=MaxScri){
        // Clearing FlagTouch stops any push so the respawned star starts with plain drift.
        FlagTouch = false;
        State = false;
     }
     //При выходе за границы экрана - воссоздаем стар
     if(KordX<=MinScri||KordY<=MinScri){
        FlagTouch = false;
        State = false;
     }
   }

  //Метод для отрисовки спрайта на canvas
  public void DrawSprite(Canvas can){
    // Any draw error is logged and only this sprite is skipped for the frame.
    try{
      //Проверка, что данный класс отрисовывает текущий класс рисовать в canvas или нет
      if(State){
         //Очищаем графические даннные
         P.reset();
         //Устанавливаем графические параметры
         P.setAntiAlias(true);
         // Set after reset, because reset clears the paint's alpha.
         P.setAlpha(Alpha);
         // Translate is post and scale and rotate are pre, so the bitmap is rotated about its own
         // centre, then scaled, then moved to KordX, KordY.
         Mx.reset();
         //Устанавливаем точку начала спрайта
         Mx.postTranslate(KordX,KordY);
         //Устанавливаем уровень масштабирования
         Mx.preScale(SizeSprite, SizeSprite);
         //Устанавливаем угол вращения спрайта
         Mx.preRotate(Rot,SpriteHei/2,SpriteHei/2);
         //Рисуем спрайт вобще)
         can.drawBitmap(ParticleBitmap.SPRITE[Anim], Mx, P);
      }
    }catch(Exception E){
       Log.d("logo","Error Particle.DrawSprite");
    }
  }

     //=========
     //Анимация прозрачности спрайта
     //=========
     public int AlphaEffect(int lokalpha){
       // Ping-pong fade: alpha 10 with speed 14 clamps to 0 and switches typ to 1 for fading in.
       int change = 0;
       //Определenie на затухание или возврат жизни)
       if(typ == 0){
         change = lokalpha - speedalp;
         if(change < 0){
            change = 0;
            typ = 1;
         }
       }else{
         change = lokalpha + speedalp;
         if(change > 255){
            change = 255;
            typ = 0;
         }
       }
       return change;
     }

     //=========================================
     //Просчет алгоритма перемещения спрайта по экрану
     //=========================================
     public void MotionIterat(){
       // Respawn happens before the move, so a new star moves once in its first step.
       if(State==false){
         //Вызываем алгоритм создания нового спрайт...в виртуальном мире= )
         NewMotionIterat();
       }
       // Stars always drift left and down.
       KordX-=SpeedX;
       KordY+=SpeedY;
     }

     //============================
     //Метод создания нового старз
     //============================
     public void NewMotionIterat(){
      Random Ran = new Random();
      // nextInt needs MaxScri above 0, so setParam must run before the first step.
      KordX = Ran.nextInt(MaxScri);
      KordY = Ran.nextInt(MaxScri);
      // Only 0 or 1, matching the two loaded bitmaps.
      Anim = Ran.nextInt(2);
      // Starts invisible; with typ 0 the next fade clamps at 0 and turns to fading in, so it
      // always appears gradually.
      Alpha = 0;

      // Each axis speed takes a random 20 to 99 on a 100 scale of SpParMax.
      int lok = Ran.nextInt(80);
      //Задаем скорость перемещения по X
      SpeedX = MainMath.getNewDiap(100, 20+lok, SpParMax);
      //задаем скорость перемещения по Y
      SpeedY = MainMath.getNewDiap(100, 20+Ran.nextInt(80), SpParMax);
      //Задаем скорость появления старт
      speedalp   = Ran.nextInt(18);
      // Keeps speedalp within 2 to 19, so alpha never stands still.
      speedalp+=2;
      //Задаем размер спрайта
      SizeSprite = MainMath.getNewDiap(10, 4+Ran.nextInt(7), 1f);
      //Опускаем флаг, что создали новое его тело)
      State = true;
     }

     //=============================
     //Алгоритм вращения сприта
     //=============================
     public int RotateSprite(int rot){
       // Turns by SpeedRot each step and jumps back to 360 once below 0.
       int change = 0;
       change = rot - SpeedRot;
       if(change < 0){
         //переключаемся обратно
         change = 360;
       }
       return change;
     }

    //==============================================================
    //Метод для задания параметров стартового нажатия для обработки
    //==============================================================
   public static void setTouch(boolean sign,boolean toud,boolean toum,float cx, float cy){
       //отрисовывать спрайт после нажатия или нет
       SignTouch = sign;
       // Only stores the event; it is handled later by CheckTouch on the animation thread.
       TouchActionDown = toud;
       TouchActionMove = toum;
       TouchX = cx;
       TouchY = cy;
   }

    //==========================================================
    //Проверить и обработать событие(если таковое произошло)
    //нажатия экрана
    //==========================================================
    public static void CheckTouch(){
         //Проверка на флаг состояния для нажатия на экран
         if(SignTouch){
             //Запоминаем состояния до сброса флагов
             boolean down = TouchActionDown;
             // If neither down nor move is set, SignTouch stays raised and the check repeats next
             // step.
             boolean move = TouchActionMove;
             //Проверяем, что одно из condition нажатия true
             if(move||down){
                //Сбрасываем флаги
                 TouchActionDown = false;
                 TouchActionMove = false;
                 SignTouch = false;
                //Проверяем, включена или нет данная функция
                 if(PreferenceSetting.TOUCHPARTICLES){
                     // The shift is written into static TouchX, so it applies once per stored
                     // touch.
                     if(DataCore.getFormat() == 1){
                         //В случае вертикальной ориентации смещаем по оси x
                         TouchX+=DataCore.getTranslatX();
                     }
                     // Only a press pushes stars; a move just clears the flags.
                     if(down){
                       //Вызываем метод отбивание спрайтов после нажатия
                       ExpansionTouch(TouchX,TouchY);
                     }
                 }
             }
         }
    }


    //================================================
   //ОБРАБОТКА ВРЕЩЕНИЯ НА СПРАЙТЕ
   //================================================
   public static void RotateTouch(float TouX, float TouY, int MaxRad){
     //Переменные для поиска ближайшего спрайта
     int cirkrad = 0,//Длина радиуса
             time =0;//Четверть
     //Переменные для координат
     int Xset    = 0,//X от которого строим окружность
             Yset    = 0;//Y от которого строим окружность
     // Distances here are the sum of axis gaps, not straight-line length.
     float radius= 0,//Радиус, в котором расположен обьект для анимации
           korX  = 0,//Кординаты спрайта для обработки
           korY  = 0,
           sumx  = 0,//Вспомогательная переменная для  вычисления длины от спрайта
           sumy  = 0,//до точки нажатия
           diag  = 0;//Сумма расстояний по осям от точки нажатия до спрайта
     Random Ran = new Random();
     // Stars already in a touch animation are skipped.
     for(int I=0;I!=PreferenceSetting.NUMBERPARTICLES;I++){
       //Начальные координаты спрайта
       //если он не ведет отбивание
       if(!Parti[I].FlagTouch){
         korX = Parti[I].KordX;
         korY = Parti[I].KordY;
         // Both operands are int, so this divides in whole numbers; MaxRad 0 throws.
         radius= (MaxScri)/MaxRad;
         if(TouX>korX){
           //точка нажатия за координатой спрайта
           sumx = TouX - korX;
         }else{
           //точка нажатия перед координатой спрайта
           sumx = korX - TouX;
         }
         if(TouY>korY){
           //точка нажатия за координатой спрайта
           sumy = TouY - korY;
         }else{
           //точка нажатия перед координатой спрайта
           sumy = korY - TouY;
         }
         // Gaps of 30 and 40 give 70, a circle radius of 70/14 = 5.
         diag = sumx + sumy;
         //Проверяем, что длина принимается алгоритмом
         if(diag>radius){
             //Нет отбиваться не будем)))
         }else{
            //Получаем радиус окружности
            cirkrad = (int)diag/14;
            //Выбираем четверть случайно
            time = Ran.nextInt(4);//Четверть 0-12(вверх),1-3,2-6,3-9
            //Получаем кординаты центра окружности в соответсвии с четвертью
            //12
            if(time == 0){
                // Centre is placed so the star starts on the matching quarter of the circle, here
                // at the top.
                Yset = (int)korY+cirkrad;
                Xset = (int)korX;
            }
            //3
            if(time==1){
               Yset = (int)korY+cirkrad/4;
               Xset = (int)korX - cirkrad;
            }
            //6
            if(time==2){
               Yset = (int)korY - cirkrad;
               Xset = (int)korX;
            }
            //9
            if(time==3){
               Yset = (int)korY - cirkrad/4;
               Xset = (int)korX+cirkrad;
            }
            //Создаем анимацию полета по окружности
            Parti[I].beg_cirk = time;
            Parti[I].level_cirk = 0;
            // Each new circle restarts at 7 points per step.
            Parti[I].speed_cirk = 7;
            Parti[I].RotIncX = 0;
            Parti[I].RotIncY = 0;
            //Создаем окружность
            Parti[I].setCircle(Xset,Yset,cirkrad);
            //Отбиваем по окружности
             Parti[I].FlagTouch = true;
         }
       }
     }
   }

   //===========================================================
   //Обработка одной итерации динамики вращения спрайта
   //===========================================================
  public void IterRotateTouch(){
    //=========================
    //Задаем ускорение по X и Y
    //=========================
    RotIncX+=SpeedX*2;
    // Offsets accumulate: SpeedX 3 moves the circle 6, 12, 18 pixels up-left over three steps.
    RotIncY+=SpeedY*2;

    // Uses the last point read this step.
    int [] xy = nextKord();
    //Вычисляем координату через кординату на окружности
    KordX = xy[0] - RotIncX;
    KordY = xy[1] - RotIncY;
  }

   //Построение окружности
   private void setCircle(int x, int y, int r){
     // Walks one quarter arc from (0, r) toward the axis with an integer error term and mirrors
     // each point into four quarter streams; lengthcirk counts all points.
     int sigma;
     // d is the error term for the starting point (0, r).
     int sx = 0, sy = r, d = 2*(1-r);
     ByteArrayOutputStream b12 = null,b3=null,b6=null,b9=null;
     DataOutputStream cl_12 = null,cl_3=null,cl_6=null,cl_9=null;
     //Количество элементов
     lengthcirk = 0;
     int XX = 0,YY=0;

     //Подготовка
     b12 = new ByteArrayOutputStream();
     cl_12 = new DataOutputStream(b12);

     b3 = new ByteArrayOutputStream();
     cl_3 = new DataOutputStream(b3);

     b6 = new ByteArrayOutputStream();
     cl_6 = new DataOutputStream(b6);

     b9 = new ByteArrayOutputStream();
     cl_9 = new DataOutputStream(b9);

     // draw pixels from circle edge to center
     while(true){
       try{
           //12 cl_12
           XX = x + sx;
           YY = y - sy + 1;
           cl_12.writeInt(XX);
           cl_12.writeInt(YY);
           lengthcirk++;
           //3 cl_3
           XX = x + sy - 1;
           YY = y + sx;
           cl_3.writeInt(XX);
           cl_3.writeInt(YY);
           lengthcirk++;
           //6 cl_6
           XX = x - sx - 1;
           YY = y + sy - 1;
           cl_6.writeInt(XX);
           cl_6.writeInt(YY);
           lengthcirk++;
           //9 cl_9
           XX = x - sy;
           YY = y - sx;
           cl_9.writeInt(XX);
           cl_9.writeInt(YY);
           lengthcirk++;
       }catch(Exception E){Log.d("logo","Error: setCircle()..");}

       // Stops at the axis; r of 0 or 1 writes a single point per quarter.
       if(sy <= 1)
         break;

       if(d < 0){
         sigma = 2*d + 2*sy - 1;
         if(sigma <= 0){
           // move RIGHT
           sx++;
           d = d + 2*sx + 1;
           continue;
         }else{
           // move RIGHT AND DOWN
           sx++;
           sy--;
           d = d + 2*sx - 2*sy + 2;
           continue;
         }

       }else if(d > 0){
         sigma = 2*d + 2*sx - 1;
         if(sigma <= 0){
           // move RIGHT AND DOWN
           sx++;
           sy--;
           d = d + 2*sx - 2*sy + 2;
           continue;
         }else{
           // move DOWN
           sy--;
           d = d - 2*sy + 1;
           continue;
         }

       }else if(d == 0){
         // move RIGHT AND DOWN
         sx++;
         sy--;
         d = d + 2*sx - 2*sy + 2;
         continue;
       }
     }

     // Replaces the previous circle's streams, which are read in write order.
     Clock_12 = new DataInputStream(new ByteArrayInputStream(b12.toByteArray()));
     Clock_3 = new DataInputStream(new ByteArrayInputStream(b3.toByteArray()));
     Clock_6 = new DataInputStream(new ByteArrayInputStream(b6.toByteArray()));
     Clock_9 = new DataInputStream(new ByteArrayInputStream(b9.toByteArray()));

   }

   //Получить следующий элемент из потока текущей четверти
   public int[] nextKord(){
     // Returns {0,0} when nothing is read; an exhausted stream throws EOFException, which is
     // logged and returns the values read so far.
     int [] XY = {0,0};
     try{
       switch(beg_cirk){
       case 0:
         for(int I=0;I!=speed_cirk;I++){
           countpixel++;
           XY[0] = Clock_12.readInt();
           XY[1] = Clock_12.readInt();
           // An empty quarter moves to the next one clockwise with 2 fewer points per step.
           if(Clock_12.available() == 0){
             speed_cirk-=2;
             beg_cirk = 1;
             level_cirk++;
              if(level_cirk>=4){
                FlagTouch = false;
              }
             // Leaves only the read loop; the next quarter starts on the next call.
             break;
           }
         }
         break;
       case 1:
         for(int I=0;I!=speed_cirk;I++){
           countpixel++;
           XY[0] = Clock_3.readInt();
           XY[1] = Clock_3.readInt();
           if(Clock_3.available() == 0){
             speed_cirk-=2;
             beg_cirk = 2;
             level_cirk++;
             if(level_cirk>=4){
               FlagTouch = false;
             }
             break;
           }
         }
         break;
       case 2:

         for(int I=0;I!=speed_cirk;I++){
           countpixel++;
           XY[0] = Clock_6.readInt();
           XY[1] = Clock_6.readInt();
           if(Clock_6.available() == 0){
             speed_cirk-=2;
             beg_cirk = 3;
             level_cirk++;
             if(level_cirk>=4){
               FlagTouch = false;
             }
             break;
           }
         }
         break;
       case 3:
         for(int I=0;I!=speed_cirk;I++){
           countpixel++;
           XY[0] = Clock_9.readInt();
           XY[1] = Clock_9.readInt();
           if(Clock_9.available() == 0){
             speed_cirk-=2;
             beg_cirk = 0;
             level_cirk++;
             if(level_cirk>=4){
               FlagTouch = false;
             }
             break;
           }
         }
         break;
      }
     }catch(Exception E){Log.d("logo","Error: nextKord()..");}
  return XY;
  }


   //================================================
   //ОБРАБОТКА ВОЗМУЩЕНИЯ НА СПРАЙТЕ
   //================================================
   public static void ExpansionTouch(float TouX, float TouY){
     float korX = 0,korY = 0,sumx  = 0,sumy  = 0,diag  = 0;
     //радиус анолиза
     float radius = MaxScri/2,lx,ly;
     //검사
     for(int I=0;I!=PreferenceSetting.NUMBERPARTICLES;I++){
       //Начальные координаты спрайта
       korX = Parti[I].KordX;
       korY = Parti[I].KordY;
       // Reset each pass because radius is reused for the speed below.
       radius= MaxScri/2;
       if(TouX>korX){
         //точка нажатия за координатой спрайта
         sumx = TouX - korX;
       }else{
         //точка нажатия перед координатой спрайта
         sumx = korX - TouX;
       }
       if(TouY>korY){
         //точка нажатия за координатой спрайта
         sumy = TouY - korY;
       }else{
         //точка нажатия перед координатой спрайта
         sumy = korY - TouY;
       }
       diag = sumx + sumy;
       //Проверяем, что длина принимается алгоритмом
       if(diag>radius){
           //Нет отбиваться не будем)))
       }else{
          //Получаем смещение от точки нажатия по X,Y
          lx = korX-TouX;
          ly = korY-TouY;
          //Получаем самое большое значение скорости
          if(Parti[I].SpeedX>Parti[I].SpeedY){
              radius = Parti[I].SpeedX;
          }else{
              radius = Parti[I].SpeedY;
          }
          //Получаем множитель числа
          //по координату X,Y нажатия для отбивания
          if(lx<0){
             // Negative offsets pass a negated range and limit, so the push keeps the sign of the
             // offset from the touch.
             Parti[I].multiX = MainMath.getNewDiap(-1*MaxScri, lx, -1*SpParMax);
          }else{
             Parti[I].multiX = MainMath.getNewDiap(MaxScri, lx, SpParMax);
          }
          if(ly<0){
             Parti[I].multiY = MainMath.getNewDiap(-1*MaxScri, ly, -1*SpParMax);
          }else{
             Parti[I].multiY = MainMath.getNewDiap(MaxScri, ly, SpParMax);
          }
          // Multipliers are scaled 20 times for a strong initial kick.
          Parti[I].multiY = Parti[I].multiY*20f;
          Parti[I].multiX = Parti[I].multiX*20f;


          //Количество шагов замедления
          int Lendvig = (int)diag/8;
          //Получаем на сколько пикселей уменьшать
          //спрайту смещение на каждом шаге
          if(Parti[I].multiX<0){
              // wasdecx and wasdecy are kept positive here; e.g. diag 400 gives 50 steps, so
              // multiX 100 slows by 2 per step.
              Parti[I].wasdecx = -1*Parti[I].multiX/Lendvig;
          }else{
              Parti[I].wasdecx = Parti[I].multiX/Lendvig;
          }
          if(Parti[I].multiY<0){
             Parti[I].wasdecy = -1*Parti[I].multiY/Lendvig;
          }else{
             Parti[I].wasdecy = Parti[I].multiY/Lendvig;
          }
          //проверяем тип отбиваний и при типе 1
          //меняем множители на противоположные
          if(PreferenceSetting.TYPTOUCHPARTICLES == 1){
             // Type 1 pulls toward the touch; wasdec is negated too so IterExpanTouch still
             // shrinks the magnitude.
             Parti[I].multiX = -1*Parti[I].multiX;
             Parti[I].multiY = -1*Parti[I].multiY;
             Parti[I].wasdecx = -1*Parti[I].wasdecx;
             Parti[I].wasdecy = -1*Parti[I].wasdecy;
          }
          // Also restarts a push already in progress with the new values.
          Parti[I].FlagTouch = true;
       }
     }
  }

   //=============================================================
   //Обработка одной итерации включения алгоритма анимации
   //для спрайта при нажатии на экран
   //=============================================================
   public void IterExpanTouch(){
    //итерация просчета основного двжиения по диагонали
    MotionIterat();
    //=========================
    //Просчет движения по X
    //=========================
    KordX += multiX;
    //==========================
    //Просчет движения по Y
    //===========================
    KordY+=multiY;

    //Счетчик правили завершения возмущения
    //Если он равен 2, то заканчиваем отбивание
    //===============================
    //После отключение происходит вход
    //в вычисление для обычной анимации
    //передвижения спрайта
    //===============================
    int Exi = 0;
    //1-ый ривило
    //Проверка, множитель достиг значения движения
    //спрайта по диагонали
    //множитель по X
    float mx = multiX,my = multiY;
    // Compared by magnitude so both push directions use the same stop test.
    if(multiX<0){
        mx = -1*multiX;
    }
    if(multiY<0){
        my = -1*multiY;
    }
    //пока множитель анимации не меньше скорости движения
    //спрайта, продолжаем изменять его
    if(mx>=SpeedX){
      //где анимация работает на замедление возмущения
      //и уменьшение множителей перемещения спрайта
      if(PreferenceSetting.TYPTOUCHPARTICLES == 0){
         if(multiX<0){
           multiX+=wasdecx;
         }else{
           multiX-=wasdecx;
         }
      }else{
          //для обратного движения
         if(multiX<0){
           multiX-=wasdecx;
         }else{
           multiX+=wasdecx;
         }
      }
    }else{
      // An axis counts as finished once its push is slower than its drift speed.
      Exi++;
    }
    if(my>=SpeedY){
        if(PreferenceSetting.TYPTOUCHPARTICLES == 0){
          if(multiY<0){
            multiY+=wasdecy;
          }else{
            multiY-=wasdecy;
          }
        }else{
           if(multiY<0){
            multiY-=wasdecy;
          }else{
            multiY+=wasdecy;
          }
        }
    }else{
       Exi++;
    }
    //Проверка, на то, что метод возмущения теперь закончил анимировать
    if(Exi==2){
       // The local Exi restarts every step, so both axes must be finished in the same step.
       FlagTouch = false;
    }
  }

}
