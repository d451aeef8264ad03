/*
 * Stand-in for LG's IR blaster SDK, a device that this machine lacks: the blaster is always there,
 * reports ready at once, and logs each pattern it is asked to send under the tag "caldenex_Firer".
 */
package caldenex.ac_remote.for_singer.caldenex_Firer;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class caldenex_Firer {

    public static boolean isSdkSupported(Context context) {
        return true;
    }

    public static caldenex_Firer getIRBlaster(Context context, caldenex_FirerCallback callback) {
        caldenex_Firer blaster = new caldenex_Firer();
        callback.IRBlasterReady();
        return blaster;
    }

    public void sendIRPattern(int frequency, int[] pattern) {
        Log.i("caldenex_Firer", frequency + " " + Arrays.toString(pattern));
    }
}
