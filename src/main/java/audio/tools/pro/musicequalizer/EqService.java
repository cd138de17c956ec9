/*
 * Keeps a global Equalizer on audio session 0 in line with the stored settings, running as a
 * sticky service that MainActivity starts after each change. Each start re-reads MySettings. If
 * enabled, it applies the preset or custom band levels and schedules another start ten seconds
 * later; if disabled, it turns the equalizer off without rescheduling, which ends the alarm chain.
 * Applied levels go into the static MySettings.eqCurrentLevels, and raising levelsReady releases
 * MainActivity's slider refresh that waits on it.
 */
package audio.tools.pro.musicequalizer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.IBinder;

import java.util.Calendar;

public class EqService extends Service { 
	private Equalizer equalizer = null;
	private Calendar calendar = null;
	private AlarmManager alarmManager = null;
	private MySettings mySettings = null ;

	@Override
	public IBinder onBind(Intent intent) { return null ; }
	
	@Override
	public void onCreate() {
		alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		
		equalizer = getEqualizer();

		mySettings = new MySettings(this) ;

		calendar = Calendar.getInstance();
	}

	@Override
	public void onStart(Intent intent, int startid) {
		checkBoost();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) { checkBoost(); return START_STICKY; }

	@Override
	public void onDestroy() { if (equalizer != null) equalizer.release(); }

	/**
	 * Re-reading settings first picks up whatever the activity committed just before starting the
	 * service. Exceptions are swallowed, and levelsReady is still set true so a waiting slider
	 * task does not spin forever.
	 */
	private void checkBoost() {
			mySettings.readSettings();
	
			try {
                if (mySettings.eqEnabled) { setEqualizer(); setNextUpdate() ; }
                else {
                        if (equalizer == null) equalizer = getEqualizer() ;
                        if (equalizer != null) equalizer.setEnabled(false);
                }
			}
			catch (Exception e) { }
			
			MySettings.levelsReady = true ;
	}
	
	private void setNextUpdate() {
			Intent intent = new Intent(getApplicationContext(), EqService.class);
			// The same context, request code and intent are used each time, so AlarmManager
			// replaces the pending alarm rather than adding another.
			PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.add(Calendar.SECOND, 10);
			alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}
	
	/**
	 * Returns null when the Equalizer constructor (priority 130, session 0) throws; callers check
	 * for null and try again on the next start.
	 */
	public Equalizer getEqualizer() {
			Equalizer eq = null ;

			try { eq = new Equalizer(130 , 0); }
			catch (Exception e) { }

			return eq ;
	}
	
	public void setEqualizer() {
		if (equalizer == null) equalizer = getEqualizer() ;
		
		if (equalizer != null) {
                // eqPreset 0 means custom levels; a value n above zero selects platform preset n -
                // 1, matching MainActivity's list, whose entry 0 is "Custom".
                if (mySettings.eqPreset > 0) {
                        equalizer.usePreset((short)(mySettings.eqPreset - 1));
                        
                        for (short i = 0; i < mySettings.EQ_BANDS; i++) {
								// Preset levels are read back as offsets above the minimum, the
								// same scale as slider progress; with a range of -1500..1500, a
								// band at 300 is stored as 1800.
								MySettings.eqCurrentLevels[i] = equalizer.getBandLevel(i) - equalizer.getBandLevelRange()[0];
                        }
                } else {
                        for (short i = 0 ; i < mySettings.EQ_BANDS ; i++) {
                                        // Stored levels are offsets from the minimum, so adding
                                        // the minimum back gives millibels; with range
                                        // -1500..1500, a stored 1500 becomes 0, a flat band.
                                        equalizer.setBandLevel(i , (short)(mySettings.eqLevels[i] + equalizer.getBandLevelRange()[0])) ;
                                        MySettings.eqCurrentLevels[i] = mySettings.eqLevels[i] ;
                        }
                }
                
                equalizer.setEnabled(true);
        }
	
	}
	
}
