/*
 * Start screen of the live wallpaper. onCreate sets a layout with no title bar and loads a banner
 * ad, which becomes visible only when its load succeeds. It also fetches a full-screen
 * MMInterstitial, which displays as soon as its request completes. The methods that take a View
 * each start an intent: handing CoreWrap to the system wallpaper picker, opening WallpaperSeting
 * with ad mode 4, or sharing or viewing a link from string resources. The banner held in adViewMob
 * is released in onDestroy.
 */
package com.obvatra.MainClass;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.obvatra.CoreWallpaper.CoreWrap;
import com.obvatra.Lines.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

//Стартовая активность обоев
public class ActivityLive extends Activity {
	
	//Реклама
	private AdView adViewMob = null;
	/**
	 * Stays null until onCreate creates it; the request listener reads this field to call display
	 * once the fetch completes.
	 */
	private MMInterstitial adPageMil = null;
	
	

    //При запуске активности
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Убираем заголовок активити
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before content is added, so requestWindowFeature has
        // to stay ahead of setContentView; reversing the two throws at runtime.
        setContentView(R.layout.activitylive);   
        
        
        
        //Реклама
        //AdMob
        try{
		      //Ищем вьюшку для рекламы
		       adViewMob = (AdView)findViewById(R.id.lanid_admob);
		       // The listener is attached before loadAd so the loaded callback cannot be missed. A
		       // failed load leaves the banner with whatever visibility the layout gives it.
		       adViewMob.setAdListener(new AdListener() {
				    @Override
		            public void onAdLoaded() {
						if(adViewMob != null) adViewMob.setVisibility(View.VISIBLE);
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
			// Any exception here, such as the banner id missing from the layout, is logged and
			// onCreate goes on without a banner; the interstitial below is set up independently.
			Log.d("logo", "ActivityLive..");
		}  
        
        //MillenniaModia
	    try{
	    	//Создаём полноэкранную рекламу
	    	adPageMil = new MMInterstitial(this);
	    	adPageMil.setApid(getResources().getString(R.string.millennial_apid_page));
            MMRequest request = new MMRequest();
            //Устанавливаем
            adPageMil.setMMRequest(request);
	    	// requestCompleted calls display right away, so the full-screen ad covers this screen
	    	// as soon as it arrives. A failed request shows nothing.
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
	    	// fetch only starts the request; the result comes back through the listener set above.
	    	adPageMil.fetch();
	    }catch(Exception e){
	    }
		
        
    }
	
	//Установка обоев
	public void setWallpaper(View v) 
 	{
 		// On API 16 and up, CHANGE_LIVE_WALLPAPER with the CoreWrap component opens the system
 		// preview for this service directly. Older versions only open the general chooser, so a
 		// toast tells the user to pick the app. If no activity handles the intent, startActivity
 		// throws before finish and the screen stays open.
 		try{
 		    //Для android 4.1 намерение
 			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
	 		    Intent intent = new Intent();
	 		    ComponentName component = new ComponentName(this,CoreWrap.class);
	 		    intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
	 		    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
	 		    startActivity(intent);
	 		  	finish();
 		   //Для остальных версий
 			}else{
	 			Intent intent = new Intent();
	 			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
	 			startActivity(intent);
	 			// startToast builds its toast on the application context, so the message still
	 			// shows after finish closes this activity.
	 			String messa = getResources().getString(R.string.choose_app);
	 			startToast(messa);
	 			finish();
 			}
 		}catch(ActivityNotFoundException e){}
 	}
	
	//Настройки приложения
	public void Setting(View v) 
 	{
		
		try{
			Intent intent=new Intent(this,WallpaperSeting.class);
            // Mode 4 makes WallpaperSeting load the interstitial it shows on back press, instead
            // of its default mode 8, which displays an ad as soon as it is fetched.
            intent.putExtra("app_admode",4);
            startActivity(intent);
		}catch(ActivityNotFoundException e){}
	        
	}
	
	
	//Поделится приложением
	public void shareApp(View v) 
 	{
		 // The subject is the app name and the text is the app link string. The same string is
		 // used by rateApp.
		 Intent intent = new Intent("android.intent.action.SEND");
		 intent.setType("text/plain");
		 String appName = getResources().getString(R.string.app_name);
		 intent.putExtra("android.intent.extra.SUBJECT",appName);
		 String appLink = getResources().getString(R.string.links_app_title_label);
		 intent.putExtra("android.intent.extra.TEXT",appLink);      

		 String shareTitle = getResources().getString( R.string.share_app_title_label);
		 try{
		     // Wrapping the intent in a chooser makes the user pick a target every time, with
		     // shareTitle as the dialog heading.
		     startActivity(Intent.createChooser(intent , shareTitle));
		 }catch(ActivityNotFoundException e){}
 	}
	
	
	//Оценить приложение
	public void rateApp(View v) 
 	{
		 try{
		     String appLink = getResources().getString(R.string.links_app_title_label);
		     // Opens the app link from resources with ACTION_VIEW; if nothing can handle it, the
		     // exception is caught and nothing happens.
		     startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
		 }catch(ActivityNotFoundException e){}
 	}
	
	//Все приложения разработчика
	public void appDoubleDragon(View v) 
 	{
		 try{
		     // Opens a fixed store page with ACTION_VIEW, with the same catch as rateApp.
		     startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
		 }catch(ActivityNotFoundException e){}
 	}
	
	
	//Обработка сообщений для всплывающего сообщения с помощью Toast
	public void startToast(String mes ){
	    try{
	    	//Получаем вьюшку нашего макета с кастом сообщением  
	        LayoutInflater inflater = getLayoutInflater();
	        // With a non-null root, inflate attaches the new views to that root and returns the
	        // root; findViewById searches only this activity's content for LinToast.
	        View layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.LinToast));
	        TextView TeMes = (TextView) layout.findViewById(R.id.textToast);
	        TeMes.setTextColor(Color.WHITE );
	        TeMes.setText(mes);
	        
	        // The toast is centered vertically, lasts LENGTH_LONG and uses the inflated view; any
	        // exception while building it means no message appears.
	        Toast toast = new Toast(getApplicationContext());
	        toast.setGravity( Gravity.CENTER_VERTICAL,0,0 );
	        
	    	//Устанавливаем параметры сообщения
	        toast.setDuration(Toast.LENGTH_LONG);
	        toast.setView(layout);
	        //Вывод сообщения
	        toast.show();
	    }catch(Exception e){
	    	
	    } 
	}

	
	
    
	
	//При приостановке
	@Override
	protected void onPause() {
	    // Only delegates to super, as do onResume and onBackPressed below; neither ad is paused or
	    // resumed here.
	    super.onPause();
	}

    
    
	
    
    
    //При возобновлении
    @Override
    protected void onResume() { 
        super.onResume();
    }
    
    
    //При кнопке Back
  	public void onBackPressed() {
  		super.onBackPressed();
  	}

    

    
    
    
    //При закрытии приложения
    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy; adPageMil gets no cleanup here.
        if (adViewMob != null) adViewMob.destroy();
        super.onDestroy();
    }
   
   

}
