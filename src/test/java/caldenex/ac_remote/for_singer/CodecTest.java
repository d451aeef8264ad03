/*
 * Tests the codec classes without any screen. Expected keys are derived through
 * caldenex_RandomCodeHelper for a chosen time and compared with what caldenex_Helper produces now.
 * Both XOR transforms are checked to undo themselves. The caldenex_HtcFirerData constructor is
 * probed just inside and just outside the values it accepts.
 */
package caldenex.ac_remote.for_singer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** The public calls: time-keyed encryption, XOR obfuscation and HTC frame data. */
public class CodecTest extends AppTestBase {

    static final byte[] DATA = "cool 24".getBytes();

    /**
     * The key for a time is built by setTime, then calculateRandoms, then getBytes, in that order.
     */
    static byte[] key(long time) {
        caldenex_RandomCodeHelper helper = new caldenex_RandomCodeHelper();
        helper.setTime(time);
        helper.calculateRandoms();
        return helper.getBytes();
    }

    @Test
    public void encryptionUsesTheKeyOfTheCurrentFiveSecondWindow() {
        caldenex_Helper helper = new caldenex_Helper();
        long window;
        byte[] first, second;
        String base64;
        // Repeats until all three calls fall within one 5 s window. For example, if the clock
        // passes 15000 ms between calls, the window number changes and the loop runs again, so the
        // comparison never spans a key change.
        do {
            window = System.currentTimeMillis() / 5000;
            first = helper.getEncryptedKey(DATA);
            second = helper.getEncryptedKey(DATA);
            base64 = helper.getEncryptedStringBase64(DATA);
        } while (System.currentTimeMillis() / 5000 != window);
        assertArrayEquals(first, second);
        // window * 5000 is the window's first millisecond; window 3, for example, gives 15000,
        // whose key must be the one in use.
        assertArrayEquals(new caldenex_Algorithm().DataEncrypted(key(window * 5000), DATA), first);
        assertEquals(Base64.encodeToString(first, 0), base64);
    }

    @Test
    public void keysChangeWithTheWindowAndAreLittleEndian() {
        // 10000 and 14999 both fall in window 2, and 15000 starts window 3. The 128-byte key is 32
        // little-endian ints from caldenex_RandomCode seeded with the window number 2.
        byte[] key = key(10000);
        assertEquals(128, key.length);
        assertArrayEquals(key, key(14999));
        assertFalse(Arrays.equals(key, key(15000)));
        caldenex_RandomCode random = new caldenex_RandomCode(2);
        ByteBuffer bytes = ByteBuffer.wrap(key).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 32; i++) {
            assertEquals(random.nextInt(), bytes.getInt());
        }
    }

    @Test
    public void xorWithARepeatedKeyUndoesItself() {
        // Key {1, 2} repeats over three bytes as 1, 2, 1. XOR with zeros therefore gives those
        // bytes, and a second pass gives the zeros back.
        byte[] once = new caldenex_Algorithm().DataEncrypted(new byte[]{1, 2}, new byte[]{0, 0, 0});
        assertArrayEquals(new byte[]{1, 2, 1}, once);
        assertArrayEquals(new byte[]{0, 0, 0}, new caldenex_Algorithm().DataEncrypted(new byte[]{1, 2}, once));
    }

    @Test
    public void vencrUndoesItself() {
        byte[] once = caldenex_VencrClass.vencr(DATA);
        assertFalse(Arrays.equals(DATA, once));
        assertArrayEquals(DATA, caldenex_VencrClass.vencr(once));
    }

    static void refused(int repeat, int frequency, int[] frame) {
        try {
            new caldenex_HtcFirerData(repeat, frequency, frame);
            fail("accepted " + repeat + " " + frequency + " " + (frame == null ? null : frame.length));
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void htcFrameDataRefusesWhatTheEmitterCannotSend() {
        int[] frame = {9000, 4500};
        // Each call pushes one argument past an edge: repeat 0 and 256, frequency 23999 and 60001,
        // a null frame, an odd length, and 1018 entries.
        refused(0, 38000, frame);
        refused(256, 38000, frame);
        refused(1, 23999, frame);
        refused(1, 60001, frame);
        refused(1, 38000, null);
        refused(1, 38000, new int[]{9000, 4500, 560});
        refused(1, 38000, new int[1018]);
        // 508 entries of 128 pass at repeat 255 and 60000 Hz, and 1016 zeros pass at 24000 Hz. The
        // same 128-valued entries are refused when there are 510 of them.
        int[] wide = new int[508];
        Arrays.fill(wide, 128);
        new caldenex_HtcFirerData(255, 60000, wide);
        new caldenex_HtcFirerData(1, 24000, new int[1016]);
        refused(1, 38000, Arrays.copyOf(wide, 510));
    }

    @Test
    public void htcFrameDataKeepsItsOwnFrameAndComputesItsPeriod() {
        int[] frame = {3000, 3000};
        caldenex_HtcFirerData data = new caldenex_HtcFirerData(2, 38000, frame);
        // Writing to the caller's array and to the returned array after construction must both
        // leave the stored frame at 3000, 3000.
        frame[0] = 1;
        data.getFrame()[1] = 1;
        assertArrayEquals(new int[]{3000, 3000}, data.getFrame());
        // The first message under the class's TAG is the period it logged for 38000 Hz.
        assertEquals("frame period = 315.7894736842105", ShadowLog.getLogsForTag(caldenex_HtcFirerData.TAG).get(0).msg);
    }
}
