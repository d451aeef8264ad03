/*
 * Gives the app access to a prebuilt SQLite file of air-conditioner infrared codes that ships in
 * the app's assets. copyDataBase copies that file into the app's databases directory, and
 * openDatabase then opens it directly into mDatabase. Lookups read the remote, brand and Fav
 * tables. getAllData and getAllFavData call a per-button resolver once for each button name,
 * trying an exact match first and then looser patterns, and gather the results into one
 * caldenex_AcCodes_All. copyDataFav copies one remote's rows into Fav, Unpair removes them and
 * isAvailable reports whether any exist.
 */
package caldenex.ac_remote.for_singer.caldenex_DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes_All;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_PairIr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two connections to the same file: mDatabase, opened by hand for every read, and the
 * helper-managed connection from getWritableDatabase, used by copyDataFav and Unpair for writes.
 */
public class caldenex_MyDb extends SQLiteOpenHelper {
    /**
     * Static and reset by every constructor call to the app's dataDir plus "/databases/";
     * copyDataBase builds its target path from it.
     */
    public static String DBLOCATION;

    public static final String DBNAME = "ACLOCAL.sqlite";
    Context context;
    /**
     * Opened lazily by openDatabase and reused across calls; it stays null until the first lookup
     * or isAvailable call.
     */
    private SQLiteDatabase mDatabase;


    /**
     * Version 1 with no cursor factory; because onCreate and onUpgrade are empty, the tables must
     * already exist in the copied file.
     */
    public caldenex_MyDb(Context context) {
        super(context, DBNAME, null, 1);

        DBLOCATION = context.getApplicationInfo().dataDir + "/databases/";

        this.context = context;
    }

    /**
     * Opens the existing file read-write without creating it, so copyDataBase must have put it in
     * place first; SQLiteDatabase.openDatabase throws if the file is missing or unreadable. A
     * second call while the connection is open returns early, so every lookup can call this
     * cheaply.
     */
    public void openDatabase() {
        String dbPath = context.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }



    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs on each open of the helper-managed connection and keeps it in rollback-journal mode
        // instead of write-ahead logging, the same file that mDatabase reads through its own
        // connection.
        db.disableWriteAheadLogging();
    }


    /**
     * Left empty: the schema and data come from the asset file copied by copyDataBase, not from
     * SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }


    /**
     * Empty, so raising the version passed to super would not change any tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }




    // for showing full list
    public List<caldenex_AcCodes> getCode(String brand) {
        // Returns every remote row whose brand column equals the argument, in table order, mapping
        // columns 0 to 6 by position into caldenex_AcCodes. A null brand becomes the text "null"
        // through String.valueOf, so it matches only rows holding that literal text. No match
        // gives an empty list.
        List<caldenex_AcCodes> list = new ArrayList<>();
        openDatabase();
        String q = "SELECT * FROM remote WHERE brand=?";
        Log.e("QUERY", q);
        Cursor cursor = mDatabase.rawQuery(q, new String[]{String.valueOf(brand)});
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(new caldenex_AcCodes(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return list;
    }

    // for showing full brand list
    public List<String> getBrand() {
        // Reads only the first column of every brand row, so the list order is the table's order
        // and duplicates in the table are kept.
        List<String> list = new ArrayList<>();
        openDatabase();
        String q = "SELECT * FROM brand";
        Log.e("QUERY", q);
        Cursor cursor = mDatabase.rawQuery(q, null);
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    // for copying data form assets to internal memory
    public boolean copyDataBase(Context context) {
        // The target is DBLOCATION + DBNAME, so a constructor must have run first, and the
        // databases directory must already exist or FileOutputStream throws and the method returns
        // false. Both streams are closed by try-with-resources before the return value is used.
        String outFileName = DBLOCATION + DBNAME;
        try (InputStream myInput = context.getAssets().open(DBNAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; the loop copies 1024 bytes at a time and writes
            // only the bytes actually read, so the last partial chunk is not padded.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            return true;
        } catch (Exception e) {
            Log.e("DATABASE", "copy failed", e);
            // Removed, since a partial file would pass the callers' exists() check and the copy
            // would never be retried.
            new File(outFileName).delete();
        }
        return false;
    }

    //raw query
    public caldenex_AcCodes_All getAllData(String brand, String fragment) {
        // Runs 27 resolver lookups against remote, one per button: power, four modes, four fan
        // speeds, two swing settings and temperatures 16 to 30. A field whose lookup finds nothing
        // is left null, except T_16 and T_17, which get the "NoFrequency" placeholder described in
        // getAll.
        caldenex_AcCodes_All acAllModal = new caldenex_AcCodes_All();
        acAllModal.setOff(getAll(brand, fragment, "PowerOff"));
        acAllModal.setOn(getAll(brand, fragment, "PowerOn"));

        acAllModal.setCool(getAll(brand, fragment, "Mode_Cool"));
        acAllModal.setHeat(getAll(brand, fragment, "Mode_Heat"));
        acAllModal.setAuto(getAll(brand, fragment, "Mode_Auto"));
        acAllModal.setFan(getAll(brand, fragment, "Mode_Fan"));

        acAllModal.setFan_High(getAll(brand, fragment, "FAN_HIGH"));
        acAllModal.setFan_Low(getAll(brand, fragment, "FAN_LOW"));
        acAllModal.setFan_Medium(getAll(brand, fragment, "FAN_MED"));
        acAllModal.setFan_Auto(getAll(brand, fragment, "FAN_AUTO"));

        acAllModal.setSwing_1(getAll(brand, fragment, "swing1"));
        acAllModal.setSwing_2(getAll(brand, fragment, "swing2"));

        acAllModal.setCool_Temp_16(getAll(brand, fragment, "T_16"));
        acAllModal.setCool_Temp_17(getAll(brand, fragment, "T_17"));
        acAllModal.setCool_Temp_18(getAll(brand, fragment, "T_18"));
        acAllModal.setCool_Temp_19(getAll(brand, fragment, "T_19"));
        acAllModal.setCool_Temp_20(getAll(brand, fragment, "T_20"));
        acAllModal.setCool_Temp_21(getAll(brand, fragment, "T_21"));
        acAllModal.setCool_Temp_22(getAll(brand, fragment, "T_22"));
        acAllModal.setCool_Temp_23(getAll(brand, fragment, "T_23"));
        acAllModal.setCool_Temp_24(getAll(brand, fragment, "T_24"));
        acAllModal.setCool_Temp_25(getAll(brand, fragment, "T_25"));
        acAllModal.setCool_Temp_26(getAll(brand, fragment, "T_26"));
        acAllModal.setCool_Temp_27(getAll(brand, fragment, "T_27"));
        acAllModal.setCool_Temp_28(getAll(brand, fragment, "T_28"));
        acAllModal.setCool_Temp_29(getAll(brand, fragment, "T_29"));
        acAllModal.setCool_Temp_30(getAll(brand, fragment, "T_30"));

        return acAllModal;
    }

    // for showing full list
    public List<caldenex_AcCodes> getCodeFav( ) {
        // Same positional mapping as getCode but over every Fav row, with no filter; an empty Fav
        // table gives an empty list.
        List<caldenex_AcCodes> list = new ArrayList<>();
        openDatabase();
        String q = "SELECT * FROM Fav ";
        Log.e("QUERY", q);
        Cursor cursor = mDatabase.rawQuery(q, null);
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(new caldenex_AcCodes(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return list;
    }

    //raw query
    private caldenex_PairIr getAll(String brand, String fragment, String btnName) {
        // Resolves one button to a caldenex_PairIr built from columns 5 and 6 of the first
        // matching row. The log lines label these columns frequency and data, so the table's
        // column order is part of the contract. Only the first row of each query is used when
        // several match.
        openDatabase();
        // Order matters: the two ? placeholders bind fragment first, then brand, matching the
        // order in every WHERE clause below.
        String[] args = {String.valueOf(fragment), String.valueOf(brand)};
        //swing 1
        caldenex_PairIr as1PairIr = null;

        if (btnName.equals("swing1")) {
            // LIKE '%swing1%' matches swing1 anywhere in the button name, and SQLite's LIKE
            // ignores ASCII case, so "Swing1" matches too. The row is accepted only if column 2
            // holds one of the four names checked below, otherwise as1PairIr stays null.
            String as1QueryS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '%" + btnName + "%'";
            Cursor as1Cursor = mDatabase.rawQuery(as1QueryS, args);
            Log.e("DATABASE", "LIST PICKED" + as1Cursor.getCount());
            if (as1Cursor.moveToNext()) {
                String as1name = as1Cursor.getString(2);

                if (as1name.equals("ASwing") || as1name.equals("SWING 1") || as1name.equals("SwingHoizontal") || as1name.equals("Swing")) {
                    as1PairIr = new caldenex_PairIr(as1Cursor.getString(5), as1Cursor.getString(6));
                }
            }
            as1Cursor.close();
        }

        //swing 2
        // the swing 1 result is kept unless the exact lookup below finds a row
        caldenex_PairIr as2PairIr = as1PairIr;
        String as2QueryS;
        // For swing1 this branch is skipped, so the else branch still runs an exact match on
        // "swing1". If that finds a row it replaces the pattern result; if not, the pattern result
        // found above is kept.
        if (btnName.equals("swing2")) {
            as2QueryS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '%" + btnName + "%'";
            Cursor as2Cursor = mDatabase.rawQuery(as2QueryS, args);
            Log.e("DATABASE", "LIST PICKED" + as2Cursor.getCount());
            if (as2Cursor.moveToNext()) {
                String as2name = as2Cursor.getString(2);
                // Accepted names differ from the swing1 set: "MSwing", "SWING 2" and
                // "SwingVertical", plus the plain "Swing" that both sets share.
                if (as2name.equals("MSwing") || as2name.equals("SWING 2") || as2name.equals("SwingVertical") || as2name.equals("Swing")) {
                    as2PairIr = new caldenex_PairIr(as2Cursor.getString(5), as2Cursor.getString(6));
                }
            }
            as2Cursor.close();
        } else {
            // fetching for all
            as2QueryS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment='" + btnName + "'";
            Cursor cursorAll = mDatabase.rawQuery(as2QueryS, args);
            Log.e("DATABASE", "LIST PICKED" + cursorAll.getCount());
            if (cursorAll.moveToNext()) {
                as2PairIr = new caldenex_PairIr(cursorAll.getString(5), cursorAll.getString(6));
                Log.e("hello", "hii" + btnName + "      FREQUENCY " + cursorAll.getString(5) + "   DATA " + cursorAll.getString(6));
            }
            cursorAll.close();
        }

        // nothing found: temperatures fall back to buttons named like "<temp>...C",
        // other buttons repeat the previous lookup
        if (as2PairIr == null) {
            String qS;
            // Each temperature gets a pattern that starts with its number and ends in C. For
            // example T_24 with no exact T_24 row runs LIKE '24%C', which matches "24C" or "24 C".
            // Other buttons fall to default and run the earlier query again unchanged.
            switch (btnName) {
                case "T_16":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '16%C'";
                    break;
                case "T_17":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '17%C'";
                    break;
                case "T_18":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '18%C'";
                    break;
                case "T_19":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '19%C'";
                    break;
                case "T_20":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '20%C'";
                    break;
                case "T_21":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '21%C'";
                    break;
                case "T_22":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '22%C'";
                    break;
                case "T_23":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '23%C'";
                    break;
                case "T_24":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '24%C'";
                    break;
                case "T_25":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '25%C'";
                    break;
                case "T_26":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '26%C'";
                    break;
                case "T_27":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '27%C'";
                    break;
                case "T_28":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '28%C'";
                    break;
                case "T_29":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '29%C'";
                    break;
                case "T_30":
                    qS = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE '30%C'";
                    break;
                default:
                    qS = as2QueryS;
                    break;
            }
            Cursor cursor = mDatabase.rawQuery(qS, args);
            Log.e("DATABASE", "LIST PICKED>>>>>" + cursor.getCount());
            if (cursor.moveToNext()) {
                as2PairIr = new caldenex_PairIr(cursor.getString(5), cursor.getString(6));
                Log.e("hello", "hii" + btnName + ">>>>>      FREQUENCY " + cursor.getString(5) + "   DATA " + cursor.getString(6));
            }
            cursor.close();

            // T_16 and T_17 never come back null: they get an empty pair marked "NoFrequency". Any
            // other button with no match at all returns null.
            if (as2PairIr == null) {
                if (btnName.equals("T_16") || btnName.equals("T_17")) {
                    as2PairIr = new caldenex_PairIr("", "");
                    as2PairIr.setFrequency("NoFrequency");
                }
            }
        }


        return as2PairIr;
    }



    //              FOR FAVOURITE TABLE


    //raw query
    public caldenex_AcCodes_All getAllFavData(String brand, String fragment) {
        // Same 27 button lookups as getAllData, but resolved through getAllFav against the Fav
        // table, so the result reflects what copyDataFav stored.
        caldenex_AcCodes_All acAllModal = new caldenex_AcCodes_All();
        acAllModal.setOff(getAllFav(brand, fragment, "PowerOff"));
        acAllModal.setOn(getAllFav(brand, fragment, "PowerOn"));

        acAllModal.setCool(getAllFav(brand, fragment, "Mode_Cool"));
        acAllModal.setHeat(getAllFav(brand, fragment, "Mode_Heat"));
        acAllModal.setAuto(getAllFav(brand, fragment, "Mode_Auto"));
        acAllModal.setFan(getAllFav(brand, fragment, "Mode_Fan"));

        acAllModal.setFan_High(getAllFav(brand, fragment, "FAN_HIGH"));
        acAllModal.setFan_Low(getAllFav(brand, fragment, "FAN_LOW"));
        acAllModal.setFan_Medium(getAllFav(brand, fragment, "FAN_MED"));
        acAllModal.setFan_Auto(getAllFav(brand, fragment, "FAN_AUTO"));

        acAllModal.setSwing_1(getAllFav(brand, fragment, "swing1"));
        acAllModal.setSwing_2(getAllFav(brand, fragment, "swing2"));

        acAllModal.setCool_Temp_16(getAllFav(brand, fragment, "T_16"));
        acAllModal.setCool_Temp_17(getAllFav(brand, fragment, "T_17"));
        acAllModal.setCool_Temp_18(getAllFav(brand, fragment, "T_18"));
        acAllModal.setCool_Temp_19(getAllFav(brand, fragment, "T_19"));
        acAllModal.setCool_Temp_20(getAllFav(brand, fragment, "T_20"));
        acAllModal.setCool_Temp_21(getAllFav(brand, fragment, "T_21"));
        acAllModal.setCool_Temp_22(getAllFav(brand, fragment, "T_22"));
        acAllModal.setCool_Temp_23(getAllFav(brand, fragment, "T_23"));
        acAllModal.setCool_Temp_24(getAllFav(brand, fragment, "T_24"));
        acAllModal.setCool_Temp_25(getAllFav(brand, fragment, "T_25"));
        acAllModal.setCool_Temp_26(getAllFav(brand, fragment, "T_26"));
        acAllModal.setCool_Temp_27(getAllFav(brand, fragment, "T_27"));
        acAllModal.setCool_Temp_28(getAllFav(brand, fragment, "T_28"));
        acAllModal.setCool_Temp_29(getAllFav(brand, fragment, "T_29"));
        acAllModal.setCool_Temp_30(getAllFav(brand, fragment, "T_30"));

        return acAllModal;
    }

    //raw query
    private caldenex_PairIr getAllFav(String brand, String fragment, String btnName) {
        // Same resolution steps as getAll, but every query reads Fav instead of remote: exact
        // name, then swing patterns, temperature patterns, and the 16 and 17 placeholder. Rows
        // come from copyDataFav, which copies the same columns, so columns 5 and 6 are expected to
        // line up as in remote.
        openDatabase();
        String[] args = {String.valueOf(fragment), String.valueOf(brand)};
        //swing 1
        caldenex_PairIr as1PairIr = null;

        // Column 2 must be one of the four horizontal-swing names for the row to count, just as in
        // getAll.
        if (btnName.equals("swing1")) {
            String as1QueryS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '%" + btnName + "%'";
            Cursor as1Cursor = mDatabase.rawQuery(as1QueryS, args);
            Log.e("DATABASE", "LIST PICKED" + as1Cursor.getCount());
            if (as1Cursor.moveToNext()) {
                String as1name = as1Cursor.getString(2);

                if (as1name.equals("ASwing") || as1name.equals("SWING 1") || as1name.equals("SwingHoizontal") || as1name.equals("Swing")) {
                    as1PairIr = new caldenex_PairIr(as1Cursor.getString(5), as1Cursor.getString(6));
                }
            }
            as1Cursor.close();
        }

        //swing 2
        // the swing 1 result is kept unless the exact lookup below finds a row
        caldenex_PairIr as2PairIr = as1PairIr;
        String as2QueryS;
        // As in getAll, swing1 still runs the exact-match query in the else branch, which may
        // replace the pattern result.
        if (btnName.equals("swing2")) {
            as2QueryS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '%" + btnName + "%'";
            Cursor as2Cursor = mDatabase.rawQuery(as2QueryS, args);
            Log.e("DATABASE", "LIST PICKED" + as2Cursor.getCount());
            if (as2Cursor.moveToNext()) {
                String as2name = as2Cursor.getString(2);
                if (as2name.equals("MSwing") || as2name.equals("SWING 2") || as2name.equals("SwingVertical") || as2name.equals("Swing")) {
                    as2PairIr = new caldenex_PairIr(as2Cursor.getString(5), as2Cursor.getString(6));
                }
            }
            as2Cursor.close();
        } else {
            // fetching for all
            as2QueryS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment='" + btnName + "'";
            Cursor cursorAll = mDatabase.rawQuery(as2QueryS, args);
            Log.e("DATABASE", "LIST PICKED" + cursorAll.getCount());
            if (cursorAll.moveToNext()) {
                as2PairIr = new caldenex_PairIr(cursorAll.getString(5), cursorAll.getString(6));
                Log.e("hello", "hii" + btnName + "      FREQUENCY " + cursorAll.getString(5) + "   DATA " + cursorAll.getString(6));
            }
            cursorAll.close();
        }

        // nothing found: temperatures fall back to buttons named like "<temp>...C",
        // other buttons repeat the previous lookup
        if (as2PairIr == null) {
            String qS;
            // Temperatures fall back to "<number>...C" patterns, e.g. T_30 runs LIKE '30%C'; other
            // buttons run the previous query again.
            switch (btnName) {
                case "T_16":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '16%C'";
                    break;
                case "T_17":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '17%C'";
                    break;
                case "T_18":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '18%C'";
                    break;
                case "T_19":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '19%C'";
                    break;
                case "T_20":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '20%C'";
                    break;
                case "T_21":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '21%C'";
                    break;
                case "T_22":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '22%C'";
                    break;
                case "T_23":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '23%C'";
                    break;
                case "T_24":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '24%C'";
                    break;
                case "T_25":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '25%C'";
                    break;
                case "T_26":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '26%C'";
                    break;
                case "T_27":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '27%C'";
                    break;
                case "T_28":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '28%C'";
                    break;
                case "T_29":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '29%C'";
                    break;
                case "T_30":
                    qS = "SELECT * FROM Fav Where fragment =? AND brand=? AND button_fragment LIKE '30%C'";
                    break;
                default:
                    qS = as2QueryS;
                    break;
            }
            Cursor cursor = mDatabase.rawQuery(qS, args);
            Log.e("DATABASE", "LIST PICKED>>>>>" + cursor.getCount());
            if (cursor.moveToNext()) {
                as2PairIr = new caldenex_PairIr(cursor.getString(5), cursor.getString(6));
                Log.e("hello", "hii" + btnName + ">>>>>      FREQUENCY " + cursor.getString(5) + "   DATA " + cursor.getString(6));
            }
            cursor.close();

            // Only T_16 and T_17 get the "NoFrequency" placeholder; every other button with no row
            // returns null.
            if (as2PairIr == null && (btnName.equals("T_16") || btnName.equals("T_17"))) {
                as2PairIr = new caldenex_PairIr("", "");
                as2PairIr.setFrequency("NoFrequency");
            }
        }


        return as2PairIr;
    }

    /**
     * Calls neither openDatabase nor any open step, so mDatabase must already have been opened by
     * an earlier lookup. Every remote row for the fragment and brand is copied column by column
     * into Fav. Nothing checks for rows already in Fav, so calling this twice for the same remote
     * inserts each row again, unless the Fav schema forbids it.
     */
    public void copyDataFav(String fragment, String brand) {

        String qS = "SELECT * FROM remote Where fragment =? AND brand=?";
        Cursor cursor = mDatabase.rawQuery(qS, new String[]{String.valueOf(fragment), String.valueOf(brand)});

        while (cursor.moveToNext()) {
            // Columns are read by name here, unlike the positional reads elsewhere, so these six
            // names must exist in remote or getColumnIndex returns -1.
            String fr = cursor.getString(cursor.getColumnIndex("fragment"));
            String button = cursor.getString(cursor.getColumnIndex("button_fragment"));
            String model = cursor.getString(cursor.getColumnIndex("device"));
            String brand1 = cursor.getString(cursor.getColumnIndex("brand"));
            String frequency1 = cursor.getString(cursor.getColumnIndex("frequency"));
            String mainframe = cursor.getString(cursor.getColumnIndex("main_frame"));

            // The helper caches its writable connection, so calling getWritableDatabase inside the
            // loop reuses one connection rather than opening a new one per row.
            SQLiteDatabase sdb = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("fragment", fr);
            cv.put("button_fragment", button);
            cv.put("device", model);
            cv.put("brand", brand1);
            cv.put("frequency", frequency1);
            cv.put("main_frame", mainframe);

            sdb.insert("Fav", null, cv);
        }
        cursor.close();

    }

    /**
     * Deletes by fragment only, so every Fav row with that fragment goes whatever its brand, and
     * the brand argument is not used. Returns true when at least one row was removed, false when
     * none matched.
     */
    public boolean Unpair(String fragment, String brand) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        return sdb.delete("Fav", "fragment=?", new String[]{String.valueOf(fragment)}) > 0;
    }

    /**
     * Returns true as soon as one Fav row with that fragment exists; the cursor is closed on both
     * paths before returning.
     */
    public boolean isAvailable(String id) {
        openDatabase();
        String q = "SELECT * FROM Fav where fragment=?";
        Log.e("QUERY", q);
        Cursor cursor = mDatabase.rawQuery(q, new String[]{String.valueOf(id)});
        if(cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
}
