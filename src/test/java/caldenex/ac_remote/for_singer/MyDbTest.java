/*
 * Runs caldenex_MyDb against the database the models list copied. Each test first edits rows with
 * plain SQL, then shows how button names are matched: exact temperature codes with a fallback to
 * names in degrees, different matching for the two swing codes, lookups confined to the brand, and
 * favourite removal keyed on the fragment alone.
 */
package caldenex.ac_remote.for_singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes_All;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

/** How caldenex_MyDb finds a model's buttons, after the models list has copied the database. */
public class MyDbTest extends AppTestBase {

    static final String MODEL = "Singer AC Remote 1";
    caldenex_MyDb myDb;

    @Before
    public void copyTheDatabase() {
        // Opening the models list copies the bundled database, which both the helper and the sql
        // calls then use.
        models();
        myDb = new caldenex_MyDb(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loadingARemoteLeavesNoCursorOpen() {
        // '' as the exception list excludes no button, so every row of the model is saved to Fav.
        saveFavourite(MODEL, "''");
        myDb.getAllData("Singer", MODEL);
        // The baseline is taken after one load, so only the loads that follow must add no
        // unclosed-cursor errors.
        int open = ShadowCloseGuard.getErrors().size();
        myDb.getAllData("Singer", MODEL);
        myDb.getAllFavData("Singer", MODEL);
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void temperaturesFallBackToButtonsNamedInDegrees() {
        String t20 = code("remote", MODEL, "T_20");
        // After T_20 is renamed to '20 °C', the lookup must still return the code T_20 had.
        sql("UPDATE remote SET button_fragment='20 °C' WHERE fragment=? AND button_fragment='T_20'", MODEL);
        assertEquals(t20, sent(myDb.getAllData("Singer", MODEL).getCool_Temp_20()));
    }

    @Test
    public void onlySixteenAndSeventeenGetTheNoFrequencyMarker() {
        // With 16, 17 and 19 gone, 16 and 17 come back carrying the frequency "NoFrequency" while
        // 19 is null.
        sql("DELETE FROM remote WHERE fragment=? AND button_fragment IN ('T_16','T_17','T_19')", MODEL);
        caldenex_AcCodes_All data = myDb.getAllData("Singer", MODEL);
        assertEquals("NoFrequency", data.getCool_Temp_16().getFrequency());
        assertEquals("NoFrequency", data.getCool_Temp_17().getFrequency());
        assertNull(data.getCool_Temp_19());
    }

    @Test
    public void swingTwoMatchesByNameSwingOneOnlyExactly() {
        String swing2 = code("remote", MODEL, "swing2");
        // Appending ' vertical' makes 'swing2 vertical', which swing 2 still finds, and 'swing1
        // vertical', which swing 1 no longer matches.
        sql("UPDATE remote SET button_fragment=button_fragment || ' vertical' WHERE fragment=? AND button_fragment LIKE 'swing%'", MODEL);
        caldenex_AcCodes_All data = myDb.getAllData("Singer", MODEL);
        assertEquals(swing2, sent(data.getSwing_2()));
        assertNull(data.getSwing_1());
    }

    @Test
    public void buttonsAreLookedUpWithinTheBrand() {
        assertNull(myDb.getAllData("Voltas", MODEL).getOn());
    }

    @Test
    public void removingAFavouriteMatchesItsFragmentAlone() {
        saveFavourite(MODEL, "''");
        assertTrue(myDb.isAvailable(MODEL));
        // Unpair with a different brand still removes the rows, and a second Unpair returns false
        // because nothing is left.
        assertTrue(myDb.Unpair(MODEL, "Voltas"));
        assertFalse(myDb.isAvailable(MODEL));
        assertFalse(myDb.Unpair(MODEL, "Singer"));
    }
}
