/*
 * ResetColorWave declares no members, so it has only Java's implicit default constructor and no
 * behavior.
 */
package com.obvatra.EffectsDecor.ColorWave;

public class ResetColorWave{

}
