/*
 * Counts launches in the "apprater" preferences and decides when to show a rating dialog. The
 * dialog's first button opens the store page and sets a permanent opt-out flag, and the second
 * just closes it. doRate is the entry point: it calls showRateDialog and returns false when the
 * dialog went up, true otherwise. The showDialog field limits each instance to one dialog.
 */
package audio.tools.pro.musicequalizer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AppRater {
	/**
	 * With both thresholds at zero, the launch test never returns early, and the elapsed-time test
	 * passes whenever the stored first-launch time is not in the future.
	 */
	private final static int DAYS_UNTIL_PROMPT = 0;
	private final static int LAUNCHES_UNTIL_PROMPT = 0;

	private Context context;
	private SharedPreferences prefs;
	/**
	 * Cleared once the dialog has been shown, so later doRate calls on this instance return true
	 * at once.
	 */
	private Boolean showDialog = true;
	
	public AppRater(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("apprater", 0);
	}
	
	public Boolean doRate() {
		if(!showDialog || prefs.getBoolean("dontshowagain", false)) { return true ; }
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);
		editor.commit();

		if(LAUNCHES_UNTIL_PROMPT > launch_count) { return false ; }
		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);

		if(launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// Days are converted to milliseconds in int arithmetic, so 1 day gives 86400000. With
			// DAYS_UNTIL_PROMPT 0 and no stored date, 0 + 0 is at most now, so the dialog shows on
			// the first call.
			if(System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(editor);
				// Overwriting the first-launch date after each display restarts the waiting period
				// from now.
				editor.putLong("date_firstlaunch", System.currentTimeMillis());
				editor.commit();
				showDialog = false;
				return false;
			}
		}
		
		return true;
	}   
	
	public void showRateDialog(SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rate_dialog);
		
		Button iloveitButton = (Button) dialog.findViewById(R.id.i_love_it);
		iloveitButton.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	// Opens the market: URI for this package, then saves the opt-out flag so later
		    	// doRate calls return true before counting.
		    	context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("dontshowagain", true);
				editor.commit();
		    	dialog.dismiss();
		    }
		});
		
		Button laterButton = (Button) dialog.findViewById(R.id.maybe_later);
		laterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button cooApp = (Button) dialog.findViewById(R.id.another_cool_app_btn);
		cooApp.setVisibility(View.GONE);
		dialog.show();
	}
}
