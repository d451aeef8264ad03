package caldenex.ac_remote.for_singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The remote screen with the IR emitter stand-in: what each control sends and shows. */
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteTest extends AppTestBase {

    static final String MODEL = "Singer AC Remote 1";
    static final String IR = "ConsumerIrManager";

    /**
     * Gives one expected log line per button, in the order given, read from the named table,
     * remote or Fav.
     */
    static List<String> codes(String table, String fragment, String... buttons) {
        List<String> codes = new ArrayList<>();
        for (String button : buttons) {
            codes.add(code(table, fragment, button));
        }
        return codes;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int image(Activity screen, int id) {
        // Reports the drawable resource an image was created from, so tests can compare resource
        // ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Powers the remote on and forgets what that sent. */
    static caldenex_Remote_Activity on(caldenex_Remote_Activity remote) {
        click(remote, R.id.button_1);
        // Power-on logs PowerOn and T_18; clearing leaves only what the test's own presses send.
        ShadowLog.clear();
        return remote;
    }

    @Test
    public void powerTurnsOnWithTheEighteenCodeAndOff() throws Exception {
        caldenex_Remote_Activity remote = remote(0);
        click(remote, R.id.button_1);
        // Power-on sends PowerOn and then the T_18 code, while the display shows 24.
        assertEquals(codes("remote", MODEL, "PowerOn", "T_18"), sent(IR));
        assertEquals("24", text(remote, R.id.degree));
        assertEquals(View.VISIBLE, remote.findViewById(R.id.degree_lay).getVisibility());
        assertEquals(R.drawable.cool_press, image(remote, R.id.cool));
        assertEquals(R.drawable.off, image(remote, R.id.button_1));

        click(remote, R.id.button_1);
        assertEquals(codes("remote", MODEL, "PowerOn", "T_18", "PowerOff"), sent(IR));
        assertEquals(View.INVISIBLE, remote.findViewById(R.id.degree_lay).getVisibility());
        assertEquals(R.drawable.on, image(remote, R.id.button_1));
    }

    @Test
    public void nothingIsSentWhileOff() throws Exception {
        caldenex_Remote_Activity remote = remote(0);
        // With the power off, fan, mode, swing, up and down must all stay silent.
        for (int id : new int[]{R.id.button_2, R.id.button_5, R.id.button_6, R.id.btn_up_lay, R.id.btn_down_lay}) {
            click(remote, id);
        }
        assertTrue(sent(IR).isEmpty());
    }

    @Test
    public void temperatureStepsOneDegreeWithinSixteenToThirty() throws Exception {
        caldenex_Remote_Activity remote = on(remote(0));
        click(remote, R.id.btn_up_lay);
        click(remote, R.id.btn_down_lay);
        click(remote, R.id.btn_down_lay);
        // From 24, up sends T_25, and the two downs send T_24 and T_23.
        assertEquals(codes("remote", MODEL, "T_25", "T_24", "T_23"), sent(IR));
        assertEquals("23", text(remote, R.id.degree));

        // From 23, the first seven presses step through 24 to 30, so 3 + 7 = 10 codes in all.
        for (int i = 0; i < 8; i++) click(remote, R.id.btn_up_lay);
        assertEquals(code("remote", MODEL, "T_30"), sent(IR).get(sent(IR).size() - 1));
        assertEquals(10, sent(IR).size()); // the eighth press, past 30, sends nothing
        assertEquals("30", text(remote, R.id.degree));

        ShadowLog.clear();
        // From 30, fourteen presses step down to 16 and the fifteenth sends T_16 again. Indexes 12
        // to 14 therefore hold T_17, T_16 and T_16: the floor resends, unlike the ceiling.
        for (int i = 0; i < 15; i++) click(remote, R.id.btn_down_lay);
        assertEquals(codes("remote", MODEL, "T_17", "T_16", "T_16"), sent(IR).subList(12, 15));
        assertEquals("16", text(remote, R.id.degree));
    }

    @Test
    public void temperatureFloorIsEighteenWithoutASixteenCode() throws Exception {
        models();
        // Deleting this model's 16 and 17 codes makes 18 its lowest temperature.
        sql("DELETE FROM remote WHERE fragment='Singer AC Remote 2' AND button_fragment IN ('T_16','T_17')");
        caldenex_Remote_Activity remote = on(remote(1));
        // From 24, six presses reach 18 and the seventh sends T_18 again, at indexes 5 and 6.
        for (int i = 0; i < 7; i++) click(remote, R.id.btn_down_lay);
        assertEquals(codes("remote", "Singer AC Remote 2", "T_18", "T_18"), sent(IR).subList(5, 7));
        assertEquals("18", text(remote, R.id.degree));
    }

    @Test
    public void modeCyclesCoolFanHeatAuto() throws Exception {
        caldenex_Remote_Activity remote = on(remote(0));
        List<String> modes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            click(remote, R.id.button_5);
            modes.add(text(remote, R.id.textView1));
        }
        // The first press shows Mode Cool and sends the T_18 code rather than a mode code; the
        // later presses send the Fan, Heat and Auto codes.
        assertEquals(codes("remote", MODEL, "T_18", "Mode_Fan", "Mode_Heat", "Mode_Auto"), sent(IR));
        assertEquals(Arrays.asList("Mode Cool", "Mode Fan", "Mode Heat", "Mode Auto"), modes);
        assertEquals(R.drawable.auto_press, image(remote, R.id.auto));
        assertEquals(R.drawable.cool_unpress, image(remote, R.id.cool));
    }

    @Test
    public void modeSkipsHeatOnAModelWithout() throws Exception {
        models();
        // Removes Mode_Heat for every model; four presses then log only three codes, none of them
        // Mode_Heat.
        sql("DELETE FROM remote WHERE button_fragment='Mode_Heat'");
        caldenex_Remote_Activity remote = on(remote(0));
        for (int i = 0; i < 4; i++) click(remote, R.id.button_5);
        assertEquals(codes("remote", MODEL, "T_18", "Mode_Fan", "Mode_Auto"), sent(IR));
    }

    @Test
    public void fanSpeedCyclesLowMediumHighAuto() throws Exception {
        caldenex_Remote_Activity remote = on(remote(0));
        List<String> speeds = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            click(remote, R.id.button_2);
            speeds.add(text(remote, R.id.speed_mode));
        }
        // The fifth press wraps from Auto back to Low.
        assertEquals(codes("remote", MODEL, "FAN_LOW", "FAN_MED", "FAN_HIGH", "FAN_AUTO", "FAN_LOW"), sent(IR));
        assertEquals(Arrays.asList("Low", "Medium", "High", "Auto", "Low"), speeds);
        // After the wrap, the Low label carries the colour 0xff004531.
        assertEquals(0xff004531, ((TextView) remote.findViewById(R.id.Low_)).getCurrentTextColor());
    }

    @Test
    public void swingAlternatesItsTwoCodes() throws Exception {
        caldenex_Remote_Activity remote = on(remote(0));
        for (int i = 0; i < 3; i++) click(remote, R.id.button_6);
        // Three presses alternate swing1, swing2, swing1.
        assertEquals(codes("remote", MODEL, "swing1", "swing2", "swing1"), sent(IR));
    }

    @Test
    public void favouriteIsSavedAndRemoved() throws Exception {
        caldenex_Remote_Activity remote = remote(0);
        assertEquals(R.drawable.fav_unpress, image(remote, R.id.btn_fav));
        // settle runs the background save, after which 27 rows for the model are in Fav.
        click(remote, R.id.favClick);
        settle();
        assertEquals(27, count("SELECT * FROM Fav WHERE fragment=?", MODEL));
        assertEquals(R.drawable.fav_press, image(remote, R.id.btn_fav));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(remote, R.id.favClick);
        // Removal first shows a dialog; the two-second idle lets its delayed step run, and then
        // the rows are gone and the dialog closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(0, count("SELECT * FROM Fav"));
        assertEquals(R.drawable.fav_unpress, image(remote, R.id.btn_fav));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSavedModelOpensWithTheSavedIcon() throws Exception {
        models();
        saveFavourite(MODEL, "''");
        assertEquals(R.drawable.fav_press, image(remote(0), R.id.btn_fav));
    }

    @Test
    public void codeTextIsParsedAndABadFrequencyIsSkipped() throws Exception {
        models();
        // A frame with spaces after the commas is parsed to integers. '38k' cannot be parsed, so
        // the second press logs nothing for PowerOff.
        sql("UPDATE remote SET main_frame='9000, 4500, 560, 560' WHERE fragment=? AND button_fragment='PowerOn'", MODEL);
        sql("UPDATE remote SET frequency='38k' WHERE fragment=? AND button_fragment='PowerOff'", MODEL);
        caldenex_Remote_Activity remote = remote(0);
        click(remote, R.id.button_1);
        click(remote, R.id.button_1);
        assertEquals(Arrays.asList("38000 [9000, 4500, 560, 560]", code("remote", MODEL, "T_18")), sent(IR));
    }

    @Test
    public void theLgBlasterSendsWhenChosen() throws Exception {
        // With this stored preference, codes go to caldenex_Firer's log tag instead of the
        // platform manager.
        RuntimeEnvironment.getApplication().getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("LGIRst2", true).commit();
        click(remote(0), R.id.button_1);
        assertEquals(codes("remote", MODEL, "PowerOn", "T_18"), sent("caldenex_Firer"));
        assertTrue(sent(IR).isEmpty());
    }

    @Test
    public void htcBelowApi23SendsThroughTheCompat() throws Exception {
        caldenex_Subcategory models = models();
        tapRow(models, R.id.list_Remote_Componey1, 0);
        // Manufacturer and SDK_INT are changed after the tap but before next() builds the remote,
        // so the screen chooses its send path with these values.
        ShadowBuild.setManufacturer("HTC");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        click(next(models), R.id.button_1);
        assertEquals(codes("remote", MODEL, "PowerOn", "T_18"), sent("caldenex_ConsumerIrManagerCompat"));
        assertTrue(sent(IR).isEmpty());
    }

    /** Saves MODEL less the given buttons as a favourite and opens its remote from Favourites. */
    caldenex_Remote_Activity favouriteRemote(String exceptButtons) throws Exception {
        models();
        saveFavourite(MODEL, exceptButtons);
        // A null intent is enough here, since the list reads the Fav table itself.
        caldenex_FavList favourites = open(caldenex_FavList.class, null);
        tapRow(favourites, R.id.list_Remote_Componey1, 0);
        return (caldenex_Remote_Activity) next(favourites);
    }

    /** A favourite's remote, opened from Favourites, works as the model's remote does. */
    @Test
    public void aFavouritesRemoteSendsItsSavedCodes() throws Exception {
        caldenex_Remote_Activity remote = on(favouriteRemote("''"));
        assertEquals("Fav", remote.getIntent().getStringExtra("type"));
        // Mode sends T_18 and then Mode_Fan, down from 24 sends T_23, fan sends FAN_LOW and swing
        // sends swing1, all read from Fav.
        click(remote, R.id.button_5);
        click(remote, R.id.button_5);
        click(remote, R.id.btn_down_lay);
        click(remote, R.id.button_2);
        click(remote, R.id.button_6);
        assertEquals(codes("Fav", MODEL, "T_18", "Mode_Fan", "T_23", "FAN_LOW", "swing1"), sent(IR));
    }

    @Test
    public void aFavouriteWithoutSixteenStopsAtEighteen() throws Exception {
        // Leaving T_16 and T_17 out of the saved rows gives the favourite the same floor of 18;
        // the seventh press resends T_18 at index 6.
        caldenex_Remote_Activity remote = on(favouriteRemote("'T_16','T_17'"));
        for (int i = 0; i < 7; i++) click(remote, R.id.btn_down_lay);
        assertEquals("18", text(remote, R.id.degree));
        assertEquals(code("Fav", MODEL, "T_18"), sent(IR).get(6));
    }
}
