/*
 * Loads and saves the equalizer and tips-dialog settings in the private "MusicEqualizerPro"
 * preferences, with one editor per instance and each save committed at once. The static
 * levelsReady flag and eqCurrentLevels array are shared by every instance in the process, and they
 * are how EqService hands applied levels to MainActivity.
 */
package audio.tools.pro.musicequalizer;

import android.content.Context;
import android.content.SharedPreferences;

public class MySettings {
    public final int EQ_BANDS = 5;

    /**
     * Volatile so MainActivity's busy-waiting slider task sees writes made on other threads.
     */
    static public volatile boolean levelsReady = false ;
    static public int[] eqCurrentLevels = null ;

    /**
     * Band levels as offsets above the Equalizer minimum, or -1 for a band never stored.
     */
    public int[] eqLevels;

    private final String APP_NAME = "MusicEqualizerPro" ;
    private SharedPreferences mySettings;
    private SharedPreferences.Editor editor;

    public boolean showPopupDialog = true;

    public boolean eqEnabled = false;
    public int eqPreset = -1;

    public MySettings(Context context) {
            mySettings = context.getSharedPreferences(APP_NAME , Context.MODE_PRIVATE) ;
            editor = mySettings.edit() ;

            readSettings() ;

            // Each construction replaces the shared array with a copy of the stored levels, which
            // can still be -1, and marks them ready.
            eqCurrentLevels = new int[EQ_BANDS] ;
            for (int i = 0 ; i < EQ_BANDS ; i++) eqCurrentLevels[i] = eqLevels[i] ;

            levelsReady = true ;
    }

    /**
     * Current field values act as defaults, so a fresh install reads showPopupDialog true,
     * eqEnabled false and eqPreset -1; eqLevels is always a new array.
     */
    public void readSettings() {
        this.showPopupDialog = this.mySettings.getBoolean("showPopupDialog", this.showPopupDialog);
        this.eqEnabled = mySettings.getBoolean("eqEnabled" , this.eqEnabled) ;
        this.eqPreset = mySettings.getInt("eqPreset" , this.eqPreset) ;
        this.eqLevels = new int[EQ_BANDS];

        for (int i = 0 ; i < EQ_BANDS ; i++) this.eqLevels[i] = mySettings.getInt("eqLevel" + i, -1);
    }

    public void saveEqSettings() {
        this.editor.putBoolean("eqEnabled" , this.eqEnabled) ;
        this.editor.putInt("eqPreset" , this.eqPreset) ;

        for (int i = 0 ; i < EQ_BANDS ; i++) this.editor.putInt("eqLevel" + i, this.eqLevels[i]) ;

        editor.commit() ;
    }

    public void savePopupDialogSettings() {
        editor.putBoolean("showPopupDialog", this.showPopupDialog);

        editor.commit() ;
    }

    public void saveSettings() {
        saveEqSettings();
        savePopupDialogSettings();
    }
}
