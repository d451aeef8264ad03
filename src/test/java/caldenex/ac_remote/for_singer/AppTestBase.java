package caldenex.ac_remote.for_singer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_PairIr;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the app's screens as a user reaches them: AsyncTasks on a paused executor that each step
 * drains, and the Singer models list as the way into a remote, as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    PausedExecutorService executor;

    @Before
    public void pauseAsyncTasks() {
        // Each test gets a fresh executor, so AsyncTasks queue here instead of running at once.
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /** Runs queued background work and main-thread messages until none is left. */
    void settle() {
        // Idling runs onPostExecute, which can queue more tasks (Copy_database queues
        // Fill_ListHelper). So the loop repeats until runAll finds nothing to run.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the activity that the given one started last, with its intent. */
    Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so a second call on the same activity gives
        // the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static List<String> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // RecyclerView creates child views only during layout. Only rows that fit in 1080×1920 are
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) ((ViewGroup) list.getChildAt(i)).findViewById(R.id.ac_item)).getText().toString());
        }
        return rows;
    }

    static void tapRow(Activity screen, int listId, int row) {
        // The layout pass makes getChildAt(row) exist.
        rows(screen, listId);
        RecyclerView list = screen.findViewById(listId);
        ((ViewGroup) list.getChildAt(row)).findViewById(R.id.ac_item).performClick();
    }

    /** Opens the Singer models list, as Home's start button does. */
    caldenex_Subcategory models() {
        return open(caldenex_Subcategory.class, new Intent(RuntimeEnvironment.getApplication(), caldenex_Subcategory.class).putExtra("acname", "Singer"));
    }

    /** Opens the remote of the given row of the Singer models list. */
    caldenex_Remote_Activity remote(int row) throws Exception {
        caldenex_Subcategory models = models();
        tapRow(models, R.id.list_Remote_Componey1, row);
        return (caldenex_Remote_Activity) next(models);
    }

    static SQLiteDatabase db() {
        // This opens without create-if-missing, so the file must already exist, for example after
        // models() has copied it.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(caldenex_MyDb.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    static void sql(String sql, Object... args) {
        try (SQLiteDatabase db = db()) {
            db.execSQL(sql, args);
        }
    }

    static int count(String sql, String... args) {
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    /** What an emitter stand-in logs for a button of a model: frequency and the parsed pattern. */
    static String code(String table, String fragment, String button) {
        // The table name is pasted into the SQL. The first row is read unchecked, so a missing
        // button makes getString throw.
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT frequency, main_frame FROM " + table + " WHERE fragment=? AND button_fragment=?", new String[]{fragment, button})) {
            c.moveToFirst();
            return sent(new caldenex_PairIr(c.getString(0), c.getString(1)));
        }
    }

    static String sent(caldenex_PairIr code) {
        // For example, frequency "38000" with main_frame "9000, 4500, 560, 560" gives "38000
        // [9000, 4500, 560, 560]". trim drops the spaces after commas.
        return code.getFrequency() + " " + Arrays.toString(Arrays.stream(code.getIrCode().split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray());
    }

    /** Saves a model's rows as a favourite, as the remote's save does. */
    static void saveFavourite(String fragment, String exceptButtons) {
        // exceptButtons is pasted as SQL text into NOT IN, for example "'T_16','T_17'". It must
        // hold at least one quoted literal.
        sql("INSERT INTO Fav SELECT NULL, fragment, button_fragment, device, brand, frequency, main_frame FROM remote WHERE fragment=? AND button_fragment NOT IN (" + exceptButtons + ")", fragment);
    }

    static List<String> sent(String tag) {
        List<String> sent = new ArrayList<>();
        // ShadowLog keeps every message since the last clear, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sent.add(item.msg);
        }
        return sent;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }
}
