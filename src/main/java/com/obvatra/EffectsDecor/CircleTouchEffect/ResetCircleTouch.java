package com.obvatra.EffectsDecor.CircleTouchEffect;

/**
 * Rebuilds every circle-touch effect object so none keep state from before the reset.
 */
public class ResetCircleTouch {
    public static void ResetClass(){
       //Цикл сброса
       for(int I=0;I!=50;I++){
           // Always replaces exactly 50 slots, so CirTouEfc must hold at least 50 entries.
           CircleTouchEffect.CirTouEfc[I] = new CircleTouchEffect();
       }
    }

    static void AdditProcessing(int max){

    }
}
