package com.obvatra.EffectsDecor.CircleTouchEffect;

/**
 * Rebuilds every circle-touch effect object so none keep state from before the reset.
 */
public class ResetCircleTouch {
    public static void ResetClass(){
       //Цикл сброса
       for(int I=0;I!=CircleTouchEffect.CountCirk;I++){
           // Replaces every one of the CountCirk slots.
           CircleTouchEffect.CirTouEfc[I] = new CircleTouchEffect();
       }
    }

    static void AdditProcessing(int max){

    }
}
