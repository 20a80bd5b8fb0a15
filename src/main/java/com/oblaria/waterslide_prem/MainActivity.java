package com.oblaria.waterslide_prem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.spaghetti.fast.intercept.RedirectTraffic;
import com.spaghetti.fast.utils.SdkHelper;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivityNew{

        public static String ActivityName = "com.oblaria.waterslide_prem.MainActivity";
        
        private String FLURRY_ID = "YOUR_FLURRY_API_KEY";
        
        /**
         * A 480x60 strip along the bottom edge of a 480x800 area, passed to the feature view.
         */
        private static final Rect FEATURE_VIEW_RECT_BOTTOM = new Rect(0, 740, 480, 800);

        private DoodleHelper doodleHelper;
        
        private RelativeLayout fakeLoading;
        
        private long endLoadingTime;
        
        private boolean isUsingServerTime = true;
        private long localTime = -1;
        
        
        private PurchaseHelper purchaseHelper;
        
        private String unityBillingObjectName ="Platform";
        
        
        private final int HANDLER_RATING = 0;
        private final int HANDLER_FEATURE_VIEW_SHOW = 1;
        private final int HANDLER_FEATURE_VIEW_HIDE = 2;
        
        private final int HANDLER_FAKE_LOADING_HIDE = 3;
        private final int HANDLER_MOREGAMES = 4;
        private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 5;
        private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 6;
        private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 7;
        
        private final int HANDLER_BILLING_CREATE = 8;
        private final int HANDLER_BILLING_DESTROY = 9;
     
        

        
        /**
         * Returns false when there is no active network or the lookup throws.
         */
        public boolean isNetworkAccess() {             
                boolean bisConnFlag=false;
                
                try{
                        ConnectivityManager conManager  = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);      
                        NetworkInfo network = conManager.getActiveNetworkInfo();             
                        if(network!=null){             
                                bisConnFlag=network.isConnected();             
                        }       
                }catch(Exception e){
                
                        e.printStackTrace();
                }
                           
                return bisConnFlag;
        }
        
        private final String SELECTED_ADS_FLAGS = "selectedAdsFlags";

        
       
        @SuppressLint("NewApi")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                
                mContext = this;

                try{
	                // Keeps the screen awake while the game is in front. A failure here is ignored
	                // so startup carries on.
	                getWindow().setFlags(  
	                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
	                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }catch(Exception e){
                        
                }
                doodleHelper = new DoodleHelper(this);

                // An initialisation failure is only logged, so the activity still starts without
                // ads.
                try{
                	MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
                }catch(Exception e){
                	e.printStackTrace();
                }
                
                Platform.setFull_Admob_ID("YOUR_ADMOB_INTERSTITIAL_ID");
                
                Platform.setFull_Admob_ID2("YOUR_ADMOB_INTERSTITIAL_ID_2");
               
                
                mSph = new SharedPreferencesHelper(this, "WaterSlide");

                
                
                Platform.onCreate(this,false,true);

        
        if(isUsingServerTime){
        	// The stored server time is in seconds and shifted by the local time zone offset, so
        	// it reads as local wall-clock seconds.
        	Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
				
				@Override
				public void onServerTimeRecived(long servertime) {
					DGlobalPrefences.serverTime = servertime +DGlobalPrefences.GetTimeZoneOffsetSecond();
				}
			});
        }else{
        	// Kept in seconds to match the unit used for the server time.
        	localTime = System.currentTimeMillis()/1000;
        }
        		
                Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
					
					@Override
					public void onFullSCreenClosed() {
						// The receiving object and method names must match the Unity scene
						// exactly, including their capitalisation.
						UnityPlayer.UnitySendMessage("Platform","OnFullSCreenClosed" ,"");
					}
				});
                
                LayoutInflater layoutInflater = getLayoutInflater();
                // The loading layout is added on top of the existing content rather than replacing
                // it. fakeLoading is found inside it and hidden later through
                // HANDLER_FAKE_LOADING_HIDE.
                View mainLayout = layoutInflater.inflate(R.layout.loading,null);
                this.addContentView(mainLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

                fakeLoading = this.findViewById(R.id.fake_loading);
                
                
                // The loading screen lasts 5400 ms after onCreate. internalGetTimeLeft counts down
                // from this and turns negative once it has passed.
                endLoadingTime = System.currentTimeMillis()+5400;
				
                
                purchaseHelper = new PurchaseHelper(this);
                
                // The video ad object exists only from API 9 on. Below that it stays null, so
                // isAdReadyToDisplay returns false and playRewarded does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                	m_oVideoAds = new UnityAdsMgr(this);
                	m_bShowVideoAdsBtn = true;
                }else{
                	m_bShowVideoAdsBtn = false;
                }
               
                 InitScreenInches();
           
       
        }
        
        double m_dScreenInches;
        
        float m_fScreenWidthInches;
        float m_fScreenHeightInches;
        
       VideoAds m_oVideoAds;
       boolean m_bShowVideoAdsBtn;
    	public boolean isAdReadyToDisplay(){
    		if(m_oVideoAds != null)
    			return m_oVideoAds.isAdReadyToDisplay();
    		else
    			return false;
    	}
    	
    	public boolean IsShowVideoBtn(){
    		return m_bShowVideoAdsBtn;
    	}
    	
    	public void playRewarded(){
    		if(m_oVideoAds != null)
    			m_oVideoAds.playRewarded();
    	}
    	
        @Override
        protected void onActivityResult(int requestCode, int responseCode,
                        Intent intent) {
                // The purchase helper sees every result first. Only results it does not claim are
                // passed to the default handling.
                if(!purchaseHelper.handleActivityResult(requestCode,responseCode,intent)){
                        super.onActivityResult(requestCode, responseCode, intent); 
                }
                
        }

        @Override
        protected void onStart() {
                super.onStart();
                Platform.onStart();
                FlurryAgent.onStartSession(this, FLURRY_ID);

        }

        @Override
        protected void onPause() {
                super.onPause();
                Platform.onPause();
        }

        @Override
        protected void onResume() {
                super.onResume();
                Platform.onResume();
        }

        @Override
        protected void onStop() {
                super.onStop();
                FlurryAgent.onEndSession(this);
                Platform.onStop();
        }

        /**
         * Platform and the purchase helper are released after the framework teardown.
         */
        @Override
        protected void onDestroy() {
                super.onDestroy();
                Platform.onDestroy();
                purchaseHelper.onDestroy();
        }

        /**
         * onCustomKeyDown runs first, for every key. Back is consumed only to close the small full
         * screen ad; every other key, including Back when no ad is showing, goes to the normal
         * handling.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                super.onCustomKeyDown(keyCode, event);
                boolean res = true;
                if (keyCode == KeyEvent.KEYCODE_BACK && internalIsFullScreenSmallShowing()) {
                        internalHideFullScreenSmall();
                } else {
                        res = super.onKeyDown(keyCode, event);
                }
                return res;
        }



        /**
         * Builds the broadcast with the same receiver, action and id as SetNotification, so it
         * refers to the alarm scheduled under that id. Extras are not needed to match.
         */
        public void internalCancelNotification(int id) {
                Activity currentActivity = UnityPlayer.currentActivity;
                AlarmManager am = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(currentActivity, MyReceiver.class)
                        .setAction(MyReceiver.class.getName());
                PendingIntent pendingIntent = SdkHelper.getPendingBroadcast(currentActivity,
                                id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                am.cancel(pendingIntent);
        }
        
        public void internalSetNotification(int id, int hasGetReward, long delay, String title, String message) {
                SetNotification(id, hasGetReward,ActivityName,delay, title, message,"type");
        }
        
        
        public void SetNotification(int id, int hasGetReward,String unityClass, long delay, String title, String message,String type) {
                Activity currentActivity = UnityPlayer.currentActivity;
                AlarmManager am = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(currentActivity, MyReceiver.class)
                        .setAction(MyReceiver.class.getName());
                intent.putExtra("title", title);
                intent.putExtra("message", message);
                intent.putExtra("id", id);
                intent.putExtra("unityClass", unityClass);
                intent.putExtra("Type", type);
                // Id 1 is a daily alarm at 8 o'clock. Id 2 repeats every three days. Any other id
                // fires once, after delay seconds. The id is also the request code, so a new call
                // with the same id replaces the alarm set earlier.
                if (id == 1) {
                        Time t = new Time();
                        t.setToNow();
                        int standardHour = 8;
                        int currentHour = t.hour;
                        int currentMinute = t.minute;
                        int currentSecond = t.second;

                        // past today's 8 o'clock or reward already taken: schedule for tomorrow
                        if (currentHour >= standardHour || hasGetReward == 1) {
                                standardHour += 24;
                        }
                        // Seconds from now until the target hour, in milliseconds. At 06:30:00
                        // that is (8*3600 - 23400) * 1000 = 5,400,000 ms, which is 1.5 hours. At
                        // 14:00:00 the target becomes hour 32 (08:00 tomorrow), giving (115200 -
                        // 50400) * 1000 = 64,800,000 ms. The largest possible value is
                        // 115,200,000, so an int is big enough.
                        int delayMillis = (standardHour * 3600 - (currentHour * 3600 + currentMinute * 60 + currentSecond)) * 1000;
                        long startTime = delayMillis + System.currentTimeMillis();
                        am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, AlarmManager.INTERVAL_DAY,
                                        SdkHelper.getPendingBroadcast(currentActivity,
                                        id, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT));
                } else if (id == 2) {
                        // The first alarm is three days from now, not right away.
                        am.setRepeating(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 3,
                                        AlarmManager.INTERVAL_DAY * 3,
                                        SdkHelper.getPendingBroadcast(currentActivity,
                                        id, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                        // delay is in seconds. For example, 3600 schedules the alarm one hour from
                        // now.
                        am.set(
                                        AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + 1000 * delay,
                                        SdkHelper.getPendingBroadcast(currentActivity, id, intent,
                                                        PendingIntent.FLAG_UPDATE_CURRENT));
                }
                
        }
        
        
        /**
         * Each event call logs one parameter. Several methods share an event name ("vehicle",
         * "ornament", "Level", "EndlessLevel") and differ only in the parameter key.
         */
        public void flurryEvent_onBuyCoin(int index){
                Map<String,String> map = new HashMap<String, String>();
                map.put("BuyCion", "coin"+index);
                FlurryAgent.logEvent("CurrencyShop", map);
        }
        
        public void flurryEvent_onBuyDiamonds(int index){
                Map<String,String> map = new HashMap<String, String>();
                map.put("BuyDiamond", "diamond"+index);
                FlurryAgent.logEvent("CurrencyShop", map);
        }
        
        public void flurryEvent_unlockRoler(int rolerID){
                Map<String,String> map = new HashMap<String, String>();
                map.put("unlockRoler", "roler"+rolerID);
                FlurryAgent.logEvent("roler", map);
        }
        
        public void flurryEvent_ownRolerCount(int rolerCount){
                Map<String,String> map = new HashMap<String, String>();
                map.put("rolerCount", "own"+rolerCount);
                FlurryAgent.logEvent("roler", map);
        }
        
        public void flurryEvent_unlockVehicle(int vehicleID){
                Map<String,String> map = new HashMap<String, String>();
                map.put("unlockVehicle", "vehicle"+vehicleID);
                FlurryAgent.logEvent("vehicle", map);
        }
        
        public void flurryEvent_ownVehicleCount(int vehicleCount){
                Map<String,String> map = new HashMap<String, String>();
                map.put("vehicleCount", "own"+vehicleCount);
                FlurryAgent.logEvent("vehicle", map);
        }
        
        public void flurryEvent_unlockOrnament(int ornamentID){
                Map<String,String> map = new HashMap<String, String>();
                map.put("unlockOrnament", "ornament"+ornamentID);
                FlurryAgent.logEvent("ornament", map);        
        }
        
        public void flurryEvent_ownOrnamentCount(int ornamentCount){
                Map<String,String> map = new HashMap<String, String>();
                map.put("ornamentCount", "own"+ornamentCount);
                FlurryAgent.logEvent("ornament", map);
        }
        
        /**
         * The vehicle id is part of the parameter key, so each vehicle reports under its own key.
         */
        public void flurryEvent_LevelOfVehicle(int vehicleID, int vehicleTotallevel){
                Map<String,String> map = new HashMap<String, String>();
                map.put("vehicle "+vehicleID+" TotalLevel", "vehicleLevel"+vehicleTotallevel);
                FlurryAgent.logEvent("vehicle", map);
        }
        
        public void flurryEvent_LevelOfOrnament(int ornamentID, int ornamentTotalLevel){
                Map<String,String> map = new HashMap<String, String>();
                map.put("ornament "+ornamentID+" "+"TotalLevel", "ornament"+ornamentTotalLevel);
                FlurryAgent.logEvent("ornament", map);                
        }
        
        public void flurryEvent_BuyDoubleCoin(){
                Map<String,String> map = new HashMap<String, String>();
                map.put("BuyDoubleCoins", "DoubleCoin");
                FlurryAgent.logEvent("Tool",map);                
        }
        
        public void flurryEvent_BuyDoubleDiamond(){
                Map<String,String> map = new HashMap<String, String>();
                map.put("BuyDoubleDiamonds", "DoubleDiamond");
                FlurryAgent.logEvent("Tool",map);                
        }
        
        /**
         * Tool ids 0 to 2 each record their own level key. Any other id still logs a "Tool" event,
         * but with no parameters.
         */
        public void flurryEvent_ToolUpgrade(int toolId, int toolLevel){
                Map<String,String> map = new HashMap<String, String>();
                if(toolId == 0)
                        map.put("SpeedUpLevel", "SpeedUp"+toolLevel);
                else if(toolId == 1)
                        map.put("ShieldLevel", "ShieldLevel"+toolLevel);
                else if(toolId == 2)
                        map.put("MagnetLevel", "MagnetLevel"+toolLevel);
                FlurryAgent.logEvent("Tool", map);
        }
        
        public void flurryEvent_UnlockLevel(int levelId){
                Map<String,String> map = new HashMap<String, String>();
                map.put("UnlockLevel", "level"+levelId);
                FlurryAgent.logEvent("Level", map);
        }
        
        public void flurryEvent_EnterLevelTimes(int levelId){
                Map<String,String> map = new HashMap<String, String>();
                map.put("EnterLevelTimes", "level"+levelId);
                FlurryAgent.logEvent("Level", map);
        }
        
        public void flurryEvent_LevelSuccessTimes(int levelId){
                Map<String,String> map = new HashMap<String, String>();
                map.put("LevelSuccessTimes", "level"+levelId);
                FlurryAgent.logEvent("Level", map);
        }
        
        public void flurryEvent_LevelFailTimes(int levelId){
                Map<String,String> map = new HashMap<String, String>();
                map.put("LevelFailTimes", "level"+levelId);
                FlurryAgent.logEvent("Level", map);
        }
        
        public void flurryEvent_TotalStar(int starCount){
                Map<String,String> map = new HashMap<String, String>();
                map.put("TotalStar", "starCount"+starCount);
                FlurryAgent.logEvent("Star", map);
        }
        
        public void flurryEvent_LevelTaskCompleteTimes(int levelId, int taskId){
                Map<String,String> map = new HashMap<String, String>();
                map.put("LevelTaskCompleteTimes", "level_"+levelId+"_task_"+taskId);
                FlurryAgent.logEvent("Star", map);
        }
        
        public void flurryEvent_EnterSpecialLevel(String levelName){
                Map<String,String> map = new HashMap<String, String>();
                map.put("EnterSpecialLevel", levelName);
                FlurryAgent.logEvent("Level", map);
        }
        
        public void flurryEvent_EnterEndlessLevel(){
                Map<String,String> map = new HashMap<String, String>();
                map.put("EnterEndlessLevel", "endlessLevel");
                FlurryAgent.logEvent("EndlessLevel", map);
        }
        
        public void flurryEvent_TotalPieces(int piecesCount){
                Map<String,String> map = new HashMap<String, String>();
                map.put("PiecesCount", "total"+piecesCount);
                FlurryAgent.logEvent("EndlessLevel", map);
        }
        
        public void flurryEvent_ReviveTimes(int reviveTimes){
                Map<String,String> map = new HashMap<String, String>();
                map.put("ReviveTimes", "_"+reviveTimes);
                FlurryAgent.logEvent("EndlessLevel", map);
        }
        
        public void flurryEvent_HowDie(String res){
                Map<String,String> map = new HashMap<String, String>();
                map.put("Die", res);
                FlurryAgent.logEvent("DieType", map);
        }
        
        public void flurryEvent_VREnter(int levelID){
                Map<String,String> map = new HashMap<String, String>();
                map.put("EnterVRTimes", "enterVRTimes"+levelID);
                FlurryAgent.logEvent("VRMode", map);
        }
        
        public void flurryEvent_VRDie(int levelID){
                Map<String,String> map = new HashMap<String, String>();
                map.put("DieTimesInVR", "dieTimesInVR"+levelID);
                FlurryAgent.logEvent("VRMode", map);
        }

        /**
         * The id is used directly as the message code. Values 0 to 9 run the matching HANDLER_
         * case (0 opens the rating page), and any code not in the switch does nothing.
         */
        public void ShowToast(int toastId) {
                myHandler.sendEmptyMessage(toastId);
        }

        /**
         * Same message codes as ShowToast, so the same clashes with the HANDLER_ values apply.
         */
        public void ShowOriginalDialog(int dialogId) {
                myHandler.sendEmptyMessage(dialogId);
        }

        public void setAdsFree(boolean free) {
                doodleHelper.setAdsFree(free);
        }

        public void internalHideFakeLoading() {
                myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
        }
        
  
        
        public long internalGetTimeLeft(){
        		
        		// Milliseconds until the loading deadline set in onCreate. Zero or below means the
        		// deadline has passed.
        		return endLoadingTime - System.currentTimeMillis();
        }
        
        
        public long internalGetServerTime(){
        	return DGlobalPrefences.serverTime;
        }
        
        public void SendGetServerTimeRequest(){
        	Platform.getServerTime();
        }
        /**
         * Uses the server time stored by the listener set in onCreate, so it reflects the latest
         * reply to SendGetServerTimeRequest.
         */
        public int internalGetBonusCount(){
        	return DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime);
        }
        
        
        public void internalSetBonusCount(){
        	DGlobalPrefences.SetBonusDay(DGlobalPrefences.serverTime);
        }
        
        SharedPreferencesHelper mSph;

        
       public void internalRating() {
        	myHandler.sendEmptyMessage(HANDLER_RATING);
        }
        
        /**
         * Show requests are dropped while ads-free is on. Hide requests are always sent, so an ad
         * already visible can still be closed.
         */
        public void internalShowFeatureView() {
                if(!doodleHelper.isAdsFree()){
                        
                        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
                }
        }
        
        public void internalHideFeatureView(){
                myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
                
        }
        
        public void internalCreateBilling(){
                myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
                
        }
        
        // purchase requests are sent as message 100001 + product index
        public void internalBilling(int id){
                myHandler.sendEmptyMessage(100001+id);
        }
        
        public void internalEndBilling(){
                myHandler.sendEmptyMessage(HANDLER_BILLING_DESTROY);
        }
        
        public void internalMoreGames() {
                myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
        }
        
        public void internalShowFullScreenSmall(){
                if(!doodleHelper.isAdsFree()){
                        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
                }
        }
        
        
        public void internalShowFullScreenExitSmall(){
                if(!doodleHelper.isAdsFree()){
                        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
                }
        }
        
        public void internalHideFullScreenSmall(){
                myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
        }
        
        public boolean internalIsAdsFree(){
                return doodleHelper.isAdsFree();
        }
        
        public boolean internalIsFullScreenSmallShowing(){

                return Platform.isFullScreenSmallShowing();
        }

        /**
         * Always false while ads-free is on, whatever the ad state.
         */
        public boolean internalIsFulScreenSmallReady(){
                if(doodleHelper.isAdsFree()){
                        return false;
                }
                return Platform.isFullScreenSmallIsReady();
        }

      
        public void internalDebugLog(String str){
                LogUtils.out(str);
        }

        /**
         * The handler is created with the activity, so it runs messages on the main thread. The
         * internal* methods below only post messages, so view and ad work happens there whatever
         * thread calls them.
         */
        private MyHandler myHandler = new MyHandler();
        Context mContext=null;
        private class MyHandler extends Handler {

                @Override
                public void handleMessage(Message msg) {
                        switch (msg.what) {
                        
                        case HANDLER_RATING:{
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                String referrer = "market://details?id="+getPackageName();
                                
                                // If nothing can open the link, the exception is caught and a
                                // toast is shown instead of crashing.
                                intent.setData(Uri.parse(RedirectTraffic.checkConnectionUri(referrer)));              
                                try{
                                        startActivity(intent);
                                        }catch(Exception e){
                                                Toast.makeText(MainActivity.this, "Market Not Work",Toast.LENGTH_LONG).show();
                                        }
                                }
                        break;
                        
                        case HANDLER_FEATURE_VIEW_SHOW:{
                                try{
                                        // The request is posted only once Platform has an
                                        // activity. Errors are logged and the request is dropped.
                                        if(Platform.getActivity() != null){         
                                                Platform.getHandler(MainActivity.this).sendMessage(
                                                                Message.obtain(Platform.getHandler(MainActivity.this), 5,
                                                                                FEATURE_VIEW_RECT_BOTTOM));
                                        }
                                }catch(Exception e){
                                        e.printStackTrace();
                                }
                        }
                        break;
                        case HANDLER_FEATURE_VIEW_HIDE:{
                                try{
                                        if(Platform.getActivity() != null){
                                                Platform.getHandler(MainActivity.this).sendEmptyMessage(6);
                                        }
                                }catch(Exception e){
                                        e.printStackTrace();
                                }
                        }
                        break;
                        case HANDLER_FAKE_LOADING_HIDE:{
                        // Done on the main thread because it changes a view. A failure is only
                        // logged.
                        try{
                                fakeLoading.setVisibility(View.GONE);
                        }catch(Exception e){
                                e.printStackTrace();
                        }
                        }
                        break;
                        
                        case HANDLER_MOREGAMES:{
                                try{
                                        if(Platform.getActivity() != null){
                                                Platform.getHandler(MainActivity.this).sendEmptyMessage(2);
                                        }
                                }catch(Exception e){
                                        e.printStackTrace();
                                }
                        }
                        break;
                        case HANDLER_FULL_SCREEN_SMALL_SHOW:{
                                try{
                                        Platform.getHandler(MainActivity.this).sendEmptyMessage(9);
                                }catch(Exception e){
                                        e.printStackTrace();
                                }
                        }
                        break;
                        
                        case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:{
                                try{
                                        if(Platform.getActivity() != null){
                                                Message xmsg = Platform.getHandler(MainActivity.this).obtainMessage(17,true);
                                                Platform.getHandler(MainActivity.this).sendMessage(xmsg);
                                        }
                                }catch(Exception e){
                                        e.printStackTrace();
                                }
                        }
                        break;
                        
                        case HANDLER_FULL_SCREEN_SMALL_HIDE:{
                                try{
                                        if(Platform.getActivity() != null){
                                                Platform.getHandler(MainActivity.this).sendEmptyMessage(16);
                                        }
                                }catch(Exception e){
                                        e.printStackTrace();
                                }
                        }
                        break;
                        
                        // Billing setup runs on the main thread through the handler, not on the
                        // caller's thread.
                        case HANDLER_BILLING_CREATE:{
                                LogUtils.out("handler billing create");
                                purchaseHelper.createBilling();
                        }
                        break;
                        
                        case HANDLER_BILLING_DESTROY:{
                                purchaseHelper.onDestroy();
                        }
                        break;
                        
                        // Message codes 100001 to 100013 come from internalBilling with indexes 0
                        // to 12. They map back to coin_ids positions, so 100004 buys coin_ids[3].
                        // Indexes outside that range match no case and are ignored. These codes
                        // stay far above the 0 to 9 HANDLER_ values so they never clash.
                        case 100001:
                        case 100002:
                        case 100003:
                        case 100004:
                        case 100005:
                        case 100006:
                        case 100007:
                        case 100008:
                        case 100009:
                        case 100010:
                        case 100011:
                        case 100012:
                        case 100013:{
                                purchaseHelper.callBilling(PurchaseHelper.coin_ids[msg.what-100001]);
                        }
                        break;
                        }

                        
                }

        };

        public String getModel() {
                return Build.MODEL;
        }
        
        public double GetScreenInches(){
        	return m_dScreenInches;
        }
        
        /**
         * Converts pixels to inches through the display dpi. The width is always the longer side
         * and the height the shorter, so rotation does not swap them. For a 1920x1080 screen at
         * 480 dpi: 4 by 2.25 inches, with a diagonal of sqrt(16 + 5.0625), about 4.59 inches.
         */
        void InitScreenInches(){
        	 double width = getWindowManager().getDefaultDisplay().getWidth();  
         	double height = getWindowManager().getDefaultDisplay().getHeight();
         	DisplayMetrics dm = getResources().getDisplayMetrics(); 
         	double x = width/dm.xdpi; 
         	double y = height/dm.ydpi;
         	
         	double x2 = Math.pow(x,2);
         	double y2 = Math.pow(y,2);
         	
         	
         	m_fScreenWidthInches = (float) (x > y ? x : y);
         	m_fScreenHeightInches = (float) (x > y ? y : x);
         	
         	m_dScreenInches = Math.sqrt(x2+y2);
        }
        
        float GetScreenInchesWidth(){
        	return m_fScreenWidthInches;
        }
        
        float GetScreenInchesHeight(){
        	return m_fScreenHeightInches;
        }

        /**
         * Also runs when onCreate adds the loading layout with addContentView, not only when
         * content is first set.
         */
        @Override
        public void onContentChanged() {
                super.onContentChanged();
                super.onCustomContentChanged();


        }
      




}
