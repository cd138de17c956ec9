/*
 * Shows the equalizer screen: an on/off toggle, a preset button and five band sliders. Persisted
 * state lives in MySettings, and the sound itself is changed by EqService, which every change
 * starts. initEqDialog probes a temporary Equalizer for the level range, preset names and band
 * frequencies, wires the controls, then releases it. Preset changes clear MySettings.levelsReady
 * before starting the service, and SlidersTask waits off the UI thread until the service sets it
 * again, then moves the sliders to the applied levels. onCreate also runs a headset check that
 * either shows a tips dialog or schedules an ad load.
 */
package audio.tools.pro.musicequalizer;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import hundred.five.tools.ads.HfAds;

public class MainActivity extends Activity {
    private String[] presetList = null;
    private Vibrator vib = null ;
    
    private MySettings mySettings = null ;

    private Dialog popupDialog;

    /**
     * Both id arrays are indexed by band 0 to 4, matching EQ_BANDS and the band numbers used by
     * the Equalizer.
     */
    private int[] eqSliders = { R.id.seekBar1 , R.id.seekBar2 , R.id.seekBar3 , R.id.seekBar4 , R.id.seekBar5 } ;
    private int[] eqLabels = { R.id.textView1 , R.id.textView2 , R.id.textView3 , R.id.textView4 , R.id.textView5 } ;
    private ImageView presetButton = null;
    private TextView presetLabel = null;

    private HfAds hfAds = null;
    private AppRater appRater = null ;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hfAds = new HfAds(this, new HfAds.OnSplashClose() {
            @Override
            public void onSplashClose() { }
        });

        setContentView(R.layout.activity_main);

        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE) ;

        mySettings = new MySettings(this) ;

        // If the probe Equalizer or any view setup throws, the equalizer is treated as off in
        // memory only; nothing is saved here.
        try { initEqDialog() ; } catch (Exception e) { mySettings.eqEnabled = false; }

        appRater = new AppRater(this);
        hfAds.onCreate();

        checkExternealDevice();
    }

	
    /**
     * Runs on each resume and after each preset change, so the sliders follow the levels last
     * applied by EqService.
     */
    private void setSliders() {
            SlidersTask sTask = new SlidersTask() ;
            sTask.execute();
    }
	
    /**
     * Refreshes the controls' enabled state from eqEnabled, then updates the notification and
     * starts the service so the audio matches. presetList must already be filled when eqEnabled is
     * true, because the label reads presetList[eqPreset].
     */
    private void setEqInterface() {
            presetLabel.setText(mySettings.eqEnabled ? presetList[mySettings.eqPreset] : "OFF") ;

            presetButton.setEnabled(mySettings.eqEnabled) ;
            presetButton.setImageResource(mySettings.eqEnabled ? R.drawable.button_enabled : R.drawable.button_disabled) ;

            for(int i = 0 ; i < mySettings.EQ_BANDS ; i++) {
                    SeekBar bar = (SeekBar)findViewById(eqSliders[i]) ;

                    bar.setEnabled(mySettings.eqEnabled) ;
            }

            checkNotification();
            
            checkService() ;
    }
    
    private void initEqDialog() {
        presetButton = (ImageView) findViewById(R.id.presetsImageView) ;
        presetLabel = (TextView) findViewById(R.id.presetTextView) ;

        // Probe Equalizer on session 0, used only to read the range, presets and frequencies, and
        // released once read. Any failure here makes onCreate set eqEnabled to false.
        Equalizer eq = new Equalizer(132 , 0) ;

        int minEQLevel = eq.getBandLevelRange()[0] ;
        int maxEQLevel = eq.getBandLevelRange()[1] ;

        final ImageView eqOnOff = (ImageView) findViewById(R.id.onOffImageView);
        eqOnOff.setImageResource(mySettings.eqEnabled ? R.drawable.on : R.drawable.off);

        eqOnOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    // The toggled state is committed before setEqInterface starts
                                    // the service, because EqService reads settings from storage
                                    // on each start.
                                    mySettings.eqEnabled = !mySettings.eqEnabled ;

                                    mySettings.saveEqSettings() ;
                                    eqOnOff.setImageResource(mySettings.eqEnabled ? R.drawable.on : R.drawable.off) ;
                                    vib.vibrate(30);
                                    setEqInterface() ;

                                    Toast.makeText(MainActivity.this, mySettings.eqEnabled ? "EQ Enabled" : "EQ Disabled", Toast.LENGTH_SHORT).show() ;

                                    hfAds.showAppOfTheDay();
                            }
                        });

        // Index 0 is the custom entry, so presetList has one more element than the platform count
        // and lines up with eqPreset; eqPreset 3 shows the name of platform preset 2.
        short nprs = eq.getNumberOfPresets() ;
        presetList = new String[nprs + 1] ;
        presetList[0] = "Custom" ;

        for (short i = 0; i < nprs ; i++) { presetList[i + 1] = eq.getPresetName(i) ; }

        setEqInterface() ;

        // When off, the preset resets to custom in memory, and the next saveEqSettings stores it.
        if (!mySettings.eqEnabled) mySettings.eqPreset = 0;

        for (int i = 0 ; i < mySettings.EQ_BANDS ; i++) {
                // -1 is the unset value from MySettings.readSettings. It is replaced with the
                // offset of level 0: with a minimum of -1500, the band is stored as 1500, which
                // centres the slider.
                if (-1 == mySettings.eqLevels[i]) {
                        mySettings.eqLevels[i] = 0 - minEQLevel ;
                        mySettings.saveEqSettings() ;
                }

                SeekBar bar = (SeekBar)findViewById(eqSliders[i]) ;

                // Slider progress runs from 0 to max - min, so progress 0 is the lowest band
                // level; with -1500..1500 the maximum is 3000.
                bar.setMax(maxEQLevel - minEQLevel) ;
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) { vib.vibrate(20) ; }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) { }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                        // Dragging a slider while a preset is active switches to
                                        // custom. All five current positions, which show the
                                        // preset's levels, are copied first, so the other bands
                                        // keep their values.
                                        if (mySettings.eqPreset != 0) {
                                                for (int i = 0 ; i < mySettings.EQ_BANDS ; i++) mySettings.eqLevels[i] = ((SeekBar)findViewById(eqSliders[i])).getProgress() ;

                                                mySettings.eqPreset = 0 ;

                                                presetLabel.setText(presetList[0]) ;
                                        }
                                        else mySettings.eqLevels[(Integer) seekBar.getTag()] = progress ;

                                        mySettings.saveEqSettings() ;
                                        // Starting the service applies the new custom levels at
                                        // once instead of waiting for the next alarm.
                                        checkService() ;
                                }
                        }
                });

                bar.setTag(i) ;
        }

        for (short i = 0 ; i < 5 ; i++) {
                TextView tv = (TextView) findViewById(eqLabels[i]) ;

                // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. Labels of 1000
                // Hz and above use whole kHz by integer division, so 3600 Hz shows as 3 KHz.
                int fr = eq.getCenterFreq(i) / 1000 ;

                if (1000 > fr) tv.setText(fr + " Hz") ;
                    else tv.setText( (fr / 1000) + " KHz") ;
        }

        // Released once read; only the Equalizer held by EqService changes the sound.
        eq.release() ;

        presetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Cycles through presetList and wraps to 0 (custom) after the last
                                // entry: with 11 entries, 10 becomes 0.
                                mySettings.eqPreset++ ;
                                if (presetList.length <= mySettings.eqPreset) mySettings.eqPreset = 0 ;
                                mySettings.saveEqSettings() ;
                                // Cleared before the service starts, so SlidersTask waits until
                                // EqService has applied the new preset and stored its levels in
                                // eqCurrentLevels.
                                MySettings.levelsReady = false ;

                                checkService() ;
                                setSliders() ;
                                setEqInterface() ;
                        }
               });
    }
 
    @Override
    protected void onResume () {
            super .onResume();

            hfAds.onResume();

            setSliders() ;
    }
    
    @Override
    public void onBackPressed() {
        // The back key finishes the activity only when hfAds.onBackPressed returns true.
        if (hfAds.onBackPressed(appRater)) super.onBackPressed();
    }
	
    @Override
    public void	onPause() {
            super.onPause();
            hfAds.onPause();
    }
        
    @Override
    protected void onStart() {
            super.onStart();
    }
    
    @Override
    protected void onStop() {
            super.onStop();

    }

    @Override
    protected void onDestroy() {
            super.onDestroy();
    }
    
    private void checkNotification() {
            NotificationManager notifier = (NotificationManager) getSystemService(NOTIFICATION_SERVICE) ;

            // Posted only while enabled: FLAG_NO_CLEAR keeps it from being swiped away, and
            // tapping it opens SplashActivity. When disabled, cancelAll removes every notification
            // this app posted, not just id 710927.
            if(mySettings.eqEnabled) {
                Notification notify = new Notification();

                notify.icon = R.drawable.ic_launcher;
                notify.when = System.currentTimeMillis();
                notify.flags |= Notification.FLAG_NO_CLEAR;

                Intent toLaunch = new Intent(getBaseContext(),SplashActivity.class);

                PendingIntent intentBack = PendingIntent.getActivity(this, 0, toLaunch, 0);

                notify.setLatestEventInfo(this, "Music Equalizer" , "EQ enabled" , intentBack);

                notifier.notify(710927, notify);
            }
            else notifier.cancelAll();
    }

    /**
     * Starting an already running service delivers another start command, so this call is how
     * every settings change reaches EqService.
     */
    private void checkService() {
            Intent service = new Intent(this, EqService.class);

            startService(service) ;
    }

    private void initPopupDialog() {
        popupDialog = new Dialog(this, R.style.CustomAlertDialog);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.popup_dialog);

        TextView dtv = (TextView) popupDialog.findViewById(R.id.textView1);
        dtv.setText(Html.fromHtml(getString(R.string.for_maximum_results_2_colors)));

        // Whichever button closes the dialog, dismissal triggers the ad load, as the headset path
        // does.
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hfAds.loadAppNext();
            }
        });

        Button gotIt = (Button)popupDialog.findViewById(R.id.gotItButton);
        gotIt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        Button stopIt = (Button)popupDialog.findViewById(R.id.stopItButton);

        stopIt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stores showPopupDialog false, so later launches take the delayed-load branch of
                // checkExternealDevice.
                mySettings.showPopupDialog = false;
                mySettings.savePopupDialogSettings();
                popupDialog.dismiss();
            }
        });
    }

    protected void checkExternealDevice() {
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // With a wired headset plugged in or the tips dialog turned off, the dialog is skipped and
        // loadAppNext runs one second later on the main thread. Otherwise the dialog is shown and
        // the load waits for its dismissal.
        if (audioManager.isWiredHeadsetOn() || !mySettings.showPopupDialog) {
            Handler h = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    hfAds.loadAppNext();
                }
            };
            h.postDelayed(r, 1000);
        }
        else {
            initPopupDialog();

            popupDialog.show();
        }
    }

    /**
     * Waits off the UI thread for EqService to report applied levels, then copies them into the
     * sliders on the UI thread.
     */
    private class SlidersTask extends AsyncTask<Void , Integer , Integer> {
        SlidersTask() { }
        @Override
        protected void onPreExecute() { super.onPreExecute() ; }

        @Override
        protected Integer doInBackground(Void... v) {
                // Spins on the volatile static flag; it ends when EqService.checkBoost or a new
                // MySettings sets levelsReady to true.
                do {} while (!MySettings.levelsReady) ;

                return 1 ;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) { }

        @Override
        protected void onPostExecute(Integer result) {
            // setProgress called from code passes fromUser false, so these updates are not saved
            // as custom levels.
            for (int i = 0 ; i < mySettings.EQ_BANDS ; i++) {
                SeekBar bar = (SeekBar) findViewById(eqSliders[i]);

                bar.setProgress(MySettings.eqCurrentLevels[i]);
            }
        }
    }

}
