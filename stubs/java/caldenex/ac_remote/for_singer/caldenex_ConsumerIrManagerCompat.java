/*
 * Stand-in for HTC's IR compat API (HTC devices below API 23), a device that this machine lacks:
 * each transmission becomes a caldenex_HtcFirerData frame, which checks it, and is logged under
 * the tag "caldenex_ConsumerIrManagerCompat".
 */
package caldenex.ac_remote.for_singer;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class caldenex_ConsumerIrManagerCompat {

    public static caldenex_ConsumerIrManagerCompat createInstance(Context context) {
        return new caldenex_ConsumerIrManagerCompat();
    }

    public void start() {
    }

    public void transmit(int frequency, int[] pattern) {
        caldenex_HtcFirerData data = new caldenex_HtcFirerData(1, frequency, pattern);
        Log.i("caldenex_ConsumerIrManagerCompat", data.getFrequency() + " " + Arrays.toString(data.getFrame()));
    }
}
