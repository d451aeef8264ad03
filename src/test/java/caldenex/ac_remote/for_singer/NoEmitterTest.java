/*
 * Runs the remote with no ConsumerIrManager shadow, so the screen finds no platform emitter and
 * shows a toast. Sends then reach whatever object is registered under the "irda" system service
 * name; here that is a recorder whose write_irsend keeps each string.
 */
package caldenex.ac_remote.for_singer;

import static org.junit.Assert.assertEquals;

import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_PairIr;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A device without the platform IR emitter. */
public class NoEmitterTest extends AppTestBase {

    /** An old Samsung "irda" service. */
    public static class Irda {
        final List<String> sent = new ArrayList<>();

        /**
         * Keeps each string in order, as sent: the frequency, then the pattern, joined by commas.
         */
        public void write_irsend(String code) {
            sent.add(code);
        }
    }

    @Test
    public void theUserIsToldThereIsNoEmitter() throws Exception {
        remote(0);
        assertEquals("Maybe your device has no IR emitter.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codesGoToTheIrdaService() throws Exception {
        caldenex_Remote_Activity remote = remote(0);
        Irda irda = new Irda();
        ((ShadowContextImpl) Shadow.extract(remote.getBaseContext())).setSystemService("irda", irda);
        // The direct Send_IR call goes first, so sent[0] is its frequency and pattern with the
        // spaces removed, and sent[1] is the On button's code.
        remote.Send_IR("Test", new caldenex_PairIr("38000", "9000, 4500, 560, 560"));
        click(remote, R.id.button_1);
        caldenex_PairIr on = remote.data.getOn();
        assertEquals(Arrays.asList("38000,9000,4500,560,560", on.getFrequency() + "," + on.getIrCode()), irda.sent.subList(0, 2));
    }
}
