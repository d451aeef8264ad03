/*
 * Stand-in for the IR emitter under Robolectric, which has no ConsumerIrManager of its own: named
 * in @Config(shadows = ...), it makes getSystemService(CONSUMER_IR_SERVICE) give a manager that
 * has an emitter and logs each transmission under the tag "ConsumerIrManager".
 */
package caldenex.ac_remote.for_singer;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    /**
     * Unlike Android, a non-positive slice here throws nothing.
     */
    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        Log.i("ConsumerIrManager", carrierFrequency + " " + Arrays.toString(pattern));
    }
}
