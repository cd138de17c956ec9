/*
 * Drives MainActivity under Robolectric and plays the system's part for EqService. Each test
 * drains the service intents the activity started and replays the last one into a single service
 * controller, so the service keeps its equalizer across commands. The engine side is
 * ShadowEqualizer, whose static LIVE list of unreleased effects is cleared before every test. The
 * app's saved state is read back from its private SharedPreferences file to check what was
 * persisted. Slider results arrive from another thread, so slider checks poll the main looper
 * until the expected positions appear.
 */
package audio.tools.pro.musicequalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

import device.ShadowEqualizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen, run through MainActivity and EqService as the app joins them, on the
 * equalizer stand-in of stubs/ (range -1500..1500 mB, so slider progress 1500 is flat).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i in every per-band array here is equalizer band i, from the lowest centre frequency
     * up; seekBar1 and textView1 belong to band 0.
     */
    private static final int[] SLIDERS = {R.id.seekBar1, R.id.seekBar2, R.id.seekBar3, R.id.seekBar4, R.id.seekBar5};
    private static final int[] LABELS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};

    /**
     * Built on the first runService call of a test and reused afterwards, so later start commands
     * reach the same service instance; JUnit makes a new test object per test, so it starts null
     * each time.
     */
    private ServiceController<EqService> service;

    @Before
    public void clearEngine() {
        // Without this, effects left over from earlier tests would stay listed and break the check
        // that only the service's equalizer is live.
        ShadowEqualizer.LIVE.clear();
    }

    private static MainActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // and has already sent its first service intents.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent lastStartedService(MainActivity activity) {
        Intent intent = null;
        // Drains the whole queue and keeps the last entry, so earlier intents never leak into a
        // later check; returns null when nothing was started since the last drain.
        for (Intent next; (next = shadowOf(activity).getNextStartedService()) != null; ) intent = next;
        return intent;
    }

    /** Plays the system's part: runs the sticky EqService from the last intent the activity started. */
    private void runService(MainActivity activity) {
        // A null result means the activity started no service since the last drain; the next line
        // then throws rather than rerunning an old command.
        Intent intent = lastStartedService(activity);
        assertEquals(EqService.class.getName(), intent.getComponent().getClassName());
        // Created once and afterwards only fed new intents, so a second call acts like the system
        // delivering another command to the running service, not starting a fresh one.
        if (service == null) service = Robolectric.buildService(EqService.class, intent).create();
        // Flags 0 marks a normal delivery, not a redelivery or retry.
        service.withIntent(intent).startCommand(0, 1);
    }

    private Equalizer serviceEqualizer() {
        // Reads the service's private field by reflection; usable only after runService has built
        // the service, since the field is null before that.
        return ReflectionHelpers.getField(service.get(), "equalizer");
    }

    private static SeekBar slider(MainActivity activity, int band) {
        return (SeekBar) activity.findViewById(SLIDERS[band]);
    }

    private static int[] sliders(MainActivity activity) {
        int[] progress = new int[SLIDERS.length];
        for (int i = 0; i < SLIDERS.length; i++) progress[i] = slider(activity, i).getProgress();
        return progress;
    }

    /** SlidersTask waits on another thread; this waits for its result to reach the sliders. */
    private static void assertSliders(MainActivity activity, int... expected) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about 3 s in all, idling the main looper each
        // round so the result posted back from the worker thread is applied; the final assert then
        // reports the last positions if they never matched.
        for (int i = 0; i < 300 && !Arrays.equals(expected, sliders(activity)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(expected, sliders(activity));
    }

    private static void moveSlider(MainActivity activity, int band, int keyCode) {
        // A DPAD key press moves the slider by its key increment and reaches the app's change
        // listener as a user change; in these tests each press moves 150.
        slider(activity, band).onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static String preset(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.presetTextView)).getText().toString();
    }

    private static int drawn(ImageView view) {
        // Identifies the shown image by the drawable resource it was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static SharedPreferences saved() {
        // Same file name and mode as the app's settings, so the tests read exactly what the app
        // saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MusicEqualizerPro", Context.MODE_PRIVATE);
    }

    private static int[] savedLevels() {
        int[] levels = new int[SLIDERS.length];
        // -1 marks an unsaved band, since any saved position is a slider progress of 0 or more.
        for (int i = 0; i < levels.length; i++) levels[i] = saved().getInt("eqLevel" + i, -1);
        return levels;
    }

    /**
     * The first runService starts the service with EQ still off; the click turns EQ on and the
     * second call delivers that new command.
     */
    private MainActivity startWithEqOn() {
        MainActivity activity = start();
        runService(activity);
        activity.findViewById(R.id.onOffImageView).performClick();
        runService(activity);
        return activity;
    }

    @Test
    public void onOffSwitchesEqControlsAndNotification() {
        MainActivity activity = start();
        ImageView onOff = (ImageView) activity.findViewById(R.id.onOffImageView);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Drops the intents sent at startup so each later lastStartedService sees only what a
        // click sent.
        lastStartedService(activity);

        onOff.performClick();
        assertEquals(R.drawable.on, drawn(onOff));
        assertTrue(activity.findViewById(R.id.presetsImageView).isEnabled());
        for (int i = 0; i < SLIDERS.length; i++) assertTrue(slider(activity, i).isEnabled());
        assertEquals("EQ Enabled", ShadowToast.getTextOfLatestToast());
        // The app posts its notification under this id; once EQ is off, the same id gives null.
        Notification notification = shadowOf(notifications).getNotification(710927);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(saved().getBoolean("eqEnabled", false));
        assertEquals(EqService.class.getName(), lastStartedService(activity).getComponent().getClassName());

        onOff.performClick();
        assertEquals(R.drawable.off, drawn(onOff));
        assertFalse(activity.findViewById(R.id.presetsImageView).isEnabled());
        for (int i = 0; i < SLIDERS.length; i++) assertFalse(slider(activity, i).isEnabled());
        assertEquals("EQ Disabled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notifications).getNotification(710927));
        assertFalse(saved().getBoolean("eqEnabled", true));
        assertEquals(EqService.class.getName(), lastStartedService(activity).getComponent().getClassName());
    }

    @Test
    public void presetButtonStepsThroughPresetsAndSlidersFollowTheService() throws Exception {
        MainActivity activity = startWithEqOn();
        View presets = activity.findViewById(R.id.presetsImageView);

        // Each press saves the choice (Custom is 0, Bass 1) and must be followed by runService,
        // because the sliders are read back from what the service applied.
        presets.performClick();
        assertEquals("Bass", preset(activity));
        assertEquals(1, saved().getInt("eqPreset", -1));
        runService(activity);
        // Bass on the engine is 900, 500, 0, 0, 0 mB; adding 1500 for the range's low end gives
        // progress 2400, 2000, 1500, 1500, 1500.
        assertSliders(activity, 2400, 2000, 1500, 1500, 1500);

        presets.performClick();
        assertEquals("Vocal", preset(activity));
        runService(activity);
        // Vocal is -300, 0, 600, 400, 0 mB, so progress is 1200, 1500, 2100, 1900, 1500.
        assertSliders(activity, 1200, 1500, 2100, 1900, 1500);

        // The third press selects the engine's third preset; the fourth wraps round to Custom.
        presets.performClick();
        runService(activity);
        presets.performClick();
        assertEquals("Custom", preset(activity));
        assertEquals(0, saved().getInt("eqPreset", -1));
        runService(activity);
    }

    @Test
    public void movingSliderStoresCustomLevelsThatTheServiceApplies() throws Exception {
        MainActivity activity = startWithEqOn();
        activity.findViewById(R.id.presetsImageView).performClick();
        runService(activity);
        assertSliders(activity, 2400, 2000, 1500, 1500, 1500);

        // On a preset, one move takes all five positions and switches to Custom.
        moveSlider(activity, 2, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Custom", preset(activity));
        assertEquals(0, saved().getInt("eqPreset", -1));
        // Band 2 went from 1500 to 1650 while the other four kept their Bass positions.
        assertArrayEquals(new int[] {2400, 2000, 1650, 1500, 1500}, savedLevels());

        // On Custom, a move stores that band.
        moveSlider(activity, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        // Band 0 went from 2400 to 2250; no other entry changed.
        assertArrayEquals(new int[] {2250, 2000, 1650, 1500, 1500}, savedLevels());

        runService(activity);
        short[] levels = new short[SLIDERS.length];
        for (short i = 0; i < levels.length; i++) levels[i] = serviceEqualizer().getBandLevel(i);
        // The service turns each stored position p into level p - 1500: 2250 becomes 750, 2000
        // becomes 500, 1650 becomes 150 and 1500 becomes 0.
        assertArrayEquals(new short[] {750, 500, 150, 0, 0}, levels);
    }

    @Test
    public void bandLabelsShowCentreFrequencies() {
        MainActivity activity = start();
        String[] labels = new String[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) labels[i] = ((TextView) activity.findViewById(LABELS[i])).getText().toString();
        // Centre frequencies come in millihertz, 60000 for 60 Hz; 3600000 shows as 3 KHz, so the
        // kilohertz label drops the fraction.
        assertArrayEquals(new String[] {"60 Hz", "230 Hz", "910 Hz", "3 KHz", "14 KHz"}, labels);
    }

    @Test
    public void serviceEnablesEqAndRestartsItselfOrDisablesIt() {
        MainActivity activity = start();
        runService(activity);
        // Before any click the service runs with EQ off: its equalizer exists but is disabled.
        assertFalse(serviceEqualizer().getEnabled());
        // The screen's probe is gone, so the service's equalizer is the one in control.
        assertEquals(Arrays.asList((ShadowEqualizer) Shadow.extract(serviceEqualizer())), ShadowEqualizer.LIVE);

        activity.findViewById(R.id.onOffImageView).performClick();
        // The restart time is taken from the clock inside runService, so timestamps from just
        // before and after that call bracket it.
        long before = System.currentTimeMillis();
        runService(activity);
        long after = System.currentTimeMillis();
        assertTrue(serviceEqualizer().getEnabled());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The service schedules its own restart 10000 ms after the command as an RTC_WAKEUP alarm
        // whose PendingIntent starts EqService again.
        assertTrue(alarm.triggerAtTime >= before + 10000 && alarm.triggerAtTime <= after + 10000);
        assertEquals(EqService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        activity.findViewById(R.id.onOffImageView).performClick();
        runService(activity);
        assertFalse(serviceEqualizer().getEnabled());
    }

    @Test
    public void settingsSurviveARestart() throws Exception {
        MainActivity first = startWithEqOn();
        // Stops the headphone tip for good, so the second start adds no dialog and the latest
        // dialog stays the same object.
        ShadowDialog.getLatestDialog().findViewById(R.id.stopItButton).performClick();
        first.findViewById(R.id.presetsImageView).performClick();
        runService(first);
        assertSliders(first, 2400, 2000, 1500, 1500, 1500);
        // Moving band 4 while on Bass switches to Custom and saves 2400, 2000, 1500, 1500, 1650.
        moveSlider(first, 4, KeyEvent.KEYCODE_DPAD_RIGHT);
        Dialog tip = ShadowDialog.getLatestDialog();

        // The second activity shares no views with the first, so what it shows has to be restored
        // from saved state.
        MainActivity second = start();
        assertEquals(R.drawable.on, drawn((ImageView) second.findViewById(R.id.onOffImageView)));
        assertEquals("Custom", preset(second));
        assertSliders(second, 2400, 2000, 1500, 1500, 1650);
        assertSame(tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void headphoneTipShowsAtEachStartUntilStopped() {
        start();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        String text = ((TextView) tip.findViewById(R.id.textView1)).getText().toString();
        assertTrue(text, text.contains("headphones"));
        // Got it only hides this dialog; the next start builds and shows a new one.
        tip.findViewById(R.id.gotItButton).performClick();
        assertFalse(tip.isShowing());

        start();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(tip, again);
        assertTrue(again.isShowing());
        // Stop it hides the dialog and keeps it from showing at later starts.
        again.findViewById(R.id.stopItButton).performClick();
        assertFalse(again.isShowing());

        start();
        // No newer dialog was made, so the tip was not shown again.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void headphoneTipStaysHiddenWithWiredHeadsetIn() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // With a wired headset reported, the tip is skipped, so no dialog is created at all in
        // this test.
        audio.setWiredHeadsetOn(true);
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptOnFirstBackAndILoveItOpensTheStoreForGood() {
        MainActivity activity = start();
        // The first back press shows the rate dialog instead of leaving.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(View.GONE, rate.findViewById(R.id.another_cool_app_btn).getVisibility());

        rate.findViewById(R.id.i_love_it).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=audio.tools.pro.musicequalizer", store.getDataString());
        assertFalse(rate.isShowing());

        // The choice is remembered, so on a new activity back finishes at once with no prompt.
        MainActivity later = start();
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    @Test
    public void maybeLaterClosesRatePromptAndNextBackLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Maybe later closes the dialog without leaving; on this activity the next back press
        // finishes instead of asking again.
        rate.findViewById(R.id.maybe_later).performClick();
        assertFalse(rate.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
