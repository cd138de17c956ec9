/*
 * Stand-in for the phone's equalizer effect, a device that is not rebuilt here: a Robolectric
 * shadow of android.media.audiofx.Equalizer, registered in src/test/resources/robolectric.properties.
 * It answers the effect's parameters as the native engine would: 5 bands centred at 60 Hz, 230 Hz,
 * 910 Hz, 3.6 kHz and 14 kHz, a level range of -1500..1500 mB and three presets of its own.
 * Band levels are kept per effect; choosing a preset sets the bands to that preset's levels.
 * The effects made and not yet released are listed in LIVE, as the engine holds them; a test
 * clears it first, since Robolectric leaves a custom shadow's static state between tests.
 */
package device;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

@Implements(Equalizer.class)
public class ShadowEqualizer extends ShadowAudioEffect {
    private static final short[] LEVEL_RANGE = {-1500, 1500};
    private static final int[] CENTER_FREQUENCIES = {60000, 230000, 910000, 3600000, 14000000};
    private static final String[] PRESET_NAMES = {"Bass", "Vocal", "Treble"};
    private static final short[][] PRESET_LEVELS = {
        {900, 500, 0, 0, 0},
        {-300, 0, 600, 400, 0},
        {0, 0, 0, 500, 1200},
    };
    public static final List<ShadowEqualizer> LIVE = new ArrayList<>();

    public ShadowEqualizer() {
        LIVE.add(this);
    }

    @Override
    @Implementation
    protected void native_release() {
        LIVE.remove(this);
    }

    @Override
    @Implementation
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        int status = super.native_setParameter(psize, param, vsize, value);
        if (status == 0 && order(param).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            short[] levels = PRESET_LEVELS[order(value).getShort(0)];
            for (int band = 0; band < levels.length; band++) {
                byte[] bandParam = buffer(8).putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array();
                super.native_setParameter(8, bandParam, 2, buffer(2).putShort(levels[band]).array());
            }
        }
        return status;
    }

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
        ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value = null;
        switch (p.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS:
                value = buffer(2).putShort((short) CENTER_FREQUENCIES.length);
                break;
            case Equalizer.PARAM_LEVEL_RANGE:
                value = buffer(4).putShort(LEVEL_RANGE[0]).putShort(LEVEL_RANGE[1]);
                break;
            case Equalizer.PARAM_BAND_LEVEL:
                value = buffer(2).putShort((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value = buffer(4).putInt(CENTER_FREQUENCIES[p.getInt(4)]);
                break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                value = buffer(2).putShort((short) PRESET_NAMES.length);
                break;
            case Equalizer.PARAM_GET_PRESET_NAME:
                value = buffer(Equalizer.PARAM_STRING_SIZE_MAX).put(PRESET_NAMES[p.getInt(4)].getBytes(StandardCharsets.ISO_8859_1));
                break;
        }
        // The whole buffer is the answer, from its start.
        return Optional.ofNullable(value == null ? null : value.rewind());
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }

    private static ByteBuffer order(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder());
    }
}
