/*
 * Settings screen that stores its preferences in the "WallpaperSeting" shared preferences file and
 * puts an ad layout under the preference list. A banner is always loaded. The app_admode extra
 * picks the interstitial: 4 preloads one that onBackPressed shows, 8 (also the default when the
 * extra is missing) fetches one that displays as soon as it arrives, and other values load
 * neither. The activity registers itself as a preference change listener in onCreate and
 * unregisters in onDestroy; its callback does nothing.
 */
package com.obvatra.MainClass;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.obvatra.Lines.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

//Данный класс работает с настройками обоев
public class WallpaperSeting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	
	//Для рекламы
	private MMInterstitial adPageMil = null;
	/**
	 * Created only in mode 4; onBackPressed checks it for null before use.
	 */
	private InterstitialAd adPageMod = null;
	private AdView adViewMob = null;
	//Режим показа рекламы
	private int show_page = 0;
	
	
	
     @Override
     protected void onCreate(Bundle icicle) {
    	
    	 // The feature must be requested before super.onCreate and setContentView add any content;
    	 // requesting it later throws.
    	 getWindow().requestFeature(Window.FEATURE_NO_TITLE);
         // The file name is set before addPreferencesFromResource, so the inflated preferences
         // read and write that file rather than the default one.
         super.onCreate(icicle);
         //Указываем название файла настроек
         getPreferenceManager().setSharedPreferencesName("WallpaperSeting");
         //Прогружаем настройки 
         addPreferencesFromResource(R.xml.razmetka);
         //Добавляем на основной вид рекламу
         setContentView(R.layout.activadmob);
         //Добавляем слушателято изменений настроек
         getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
         //Режим показа рекламы
         show_page = getIntent().getIntExtra("app_admode", 8);
         //Реклама
         //AdMob
         try{
		      //Ищем вьюшку для рекламы
		       adViewMob = (AdView)findViewById(R.id.setid_admob);
		       // Same banner setup as the start screen: the view becomes visible only once an ad
		       // loads.
		       adViewMob.setAdListener(new AdListener() {
				    @Override
		            public void onAdLoaded() {
						if( adViewMob != null) adViewMob.setVisibility(View.VISIBLE);
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {
						
					}
		        }
		        );
		       //Выставляем тестовые устройства
		       adViewMob.loadAd(new AdRequest.Builder()
		       .addTestDevice("1D22ECD34EE97F72EB207555EA94E397")
		       .addTestDevice("0C37E2825D852C5627D03F43BF31B74A")
		       .addTestDevice("61223BB1B4FE9738FE6A065E6E6D55AC")
		       .addTestDevice("A381AF7E607A06B5C028EF49FAA3F877")
		       .addTestDevice("21DA68D1EA49FBD1BDE911674059754D")
		       .addTestDevice("B0A36281A1A528244F2B8330BD341FB2")
		       .addTestDevice("CC69AD5B11DC972590B7D11370C580EA")
		       .addTestDevice("2EEA59EF74C314F1D5227DFAD7E2098E")
		       .build());
		       
	    }catch(Exception e){
	    	// A failure is only logged; the mode-specific interstitials below are still attempted.
	    	Log.d("logo", "WallpaperSeting..");
	    }
         
         
         //AdMobPage
         if(show_page==4){
		     // Mode 4 only loads the ad here; it is shown later from onBackPressed if loading
		     // finished by then.
		     try{
		    	   //Создаём полноэкранную рекламу
		    	   adPageMod = new InterstitialAd(this);
		    	   // The ad unit id comes from a string resource; an interstitial must have its id
		    	   // set before it loads.
		    	   adPageMod.setAdUnitId(getString(R.string.admob_apid_page));
		           //Выставляем тестовые устройства
		    	   adPageMod.loadAd(new AdRequest.Builder()
			       .addTestDevice("1D22ECD34EE97F72EB207555EA94E397")
			       .addTestDevice("0C37E2825D852C5627D03F43BF31B74A")
			       .addTestDevice("61223BB1B4FE9738FE6A065E6E6D55AC")
			       .addTestDevice("A381AF7E607A06B5C028EF49FAA3F877")
			       .addTestDevice("21DA68D1EA49FBD1BDE911674059754D")
			       .addTestDevice("B0A36281A1A528244F2B8330BD341FB2")
			       .addTestDevice("CC69AD5B11DC972590B7D11370C580EA")
			       .addTestDevice("2EEA59EF74C314F1D5227DFAD7E2098E")
			       .build());

	        }catch(Exception e){
	
	    	
	        }
         }
        
         //MILLENNIAL
         if(show_page==8){
		     // Mode 8 displays the ad from requestCompleted as soon as the fetch succeeds, with no
		     // user action; a failed request shows nothing.
		     try{
		    	 
		    	   //Создаём полноэкранную рекламу
		    	   adPageMil = new MMInterstitial(this);
		    	   adPageMil.setApid(getResources().getString(R.string.millennial_apid_page));
		           MMRequest request = new MMRequest();
		           //Устанавливаем
		           adPageMil.setMMRequest(request);
		           
		           adPageMil.setListener(new RequestListener.RequestListenerImpl(){
			            @Override
			    		public void requestCompleted(MMAd mmAd) {
				        	if(adPageMil != null)adPageMil.display();
			            }
			            @Override
			            public void requestFailed(MMAd mmAd, MMException ex) {
			            	
			            }
			        }
		           );
		           //Выполнить запрос на рекламу 
		           adPageMil.fetch();
	
	           }catch(Exception e){
	        	   
	           }
        }
         
     }
    
     //Срабатывает при закрытии 
     @Override
     protected void onDestroy() {
    	 //Отключаем слушателя
    	 getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
         // Unregistering before super stops preference callbacks from reaching a destroyed
         // activity.
         super.onDestroy();
     }
    
     
     //При остановке 
     @Override
     protected void onPause() {
     	// Only delegates to super, as onResume does; no ad is paused or resumed.
     	super.onPause();
     }
     
     //При возобновлении
     @Override
     protected void onResume() { 
         super.onResume();
     }
     
     
     
     //При нажатии на кнопку назад
 	 public void onBackPressed() {
     	//Перед закрытием показываем отдельное окно рекламы
     	try{
        	 // The ad is shown only if it has finished loading; otherwise back works without an
        	 // ad.
        	 if(show_page==4&&adPageMod!=null){
     		   if(adPageMod.isLoaded())adPageMod.show();
     	     }
     	     
         }catch(Exception e){}
         // Runs in every case, so the activity closes while the interstitial opens on top.
         super.onBackPressed();
     }

 
	
     //Установки изменены для обработки
     public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key) {
     } 
     
}
