/*
 * Shows the saved favourite remotes. onCreate shows a loading dialog that cannot be cancelled,
 * then starts Copy_database, which copies the bundled database only when the file is missing. When
 * that finishes, it starts Fill_ListHelper, which reads the Fav rows, keeps one per fragment and
 * hands the list to the adapter. onResume repeats the read only when isRefresh is set. The list
 * field is replaced on a background thread and given to the adapter only in onPostExecute.
 */
package caldenex.ac_remote.for_singer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caldenex.ac_remote.for_singer.caldenex_Adapter.caldenex_AcList_Adapter;
import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved favourite remotes from the Fav table, one row per fragment, in the layout of the
 * models list.
 */
public class caldenex_FavList extends AppCompatActivity {
    /**
     * Set by the adapter whenever it binds a favourite row; when the screen resumes with it set,
     * the list is read again, so a favourite removed on the remote screen is gone on return.
     */
    public static boolean isRefresh = false;
    RecyclerView list_Remote_Componey;
    caldenex_AcList_Adapter adapter;
    /**
     * Starts empty so the adapter can be built before any rows are read; fillList swaps in a new
     * list rather than filling this one.
     */
    List<caldenex_AcCodes> list = new ArrayList<>();
    Dialog dialog;
    caldenex_MyDb myDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.caldenex_activity_subcategory);

        // The dialog is shown before any task starts, and only Fill_ListHelper dismisses it, so
        // the list cannot be used while the copy runs.
        progressDialoug();
        myDb = new caldenex_MyDb(this);
        // Favourites may open before any list has copied the bundled database.
        new Copy_database().execute();

        ((TextView) findViewById(R.id.Label_Ac)).setText("Favourite Remotes");
        list_Remote_Componey = findViewById(R.id.list_Remote_Componey1);
        list_Remote_Componey.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new caldenex_AcList_Adapter(list, this);
        list_Remote_Componey.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so a later resume reads again only if the adapter
        // sets the flag anew while binding.
        if (isRefresh) {
            isRefresh = false;
            new Fill_ListHelper().execute();
        }
    }

    private void progressDialoug() {
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.caldenex_dialoug_load);
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.layout_main).setBackgroundResource(R.drawable.prepair);
    }

    /**
     * Keeps the first row of each fragment; runs off the UI thread.
     */
    private void fillList() {
        List<caldenex_AcCodes> fav = new ArrayList<>();
        List<String> fragments = new ArrayList<>();
        // Duplicates are dropped by fragment. For example, 27 Fav rows for one model and 27 for
        // another give two entries, in the order getCodeFav returns them.
        for (caldenex_AcCodes code : myDb.getCodeFav()) {
            if (!fragments.contains(code.getFragment())) {
                fragments.add(code.getFragment());
                fav.add(code);
            }
        }
        // The whole list is replaced off the UI thread; the adapter sees it only once setList1
        // runs in onPostExecute.
        list = fav;
    }

    public void Back(View view) {
        finish();
    }

    class Copy_database extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // The copy runs only when the database file is absent. Its result is only logged, and
            // the list is read either way.
            if (!getDatabasePath(caldenex_MyDb.DBNAME).exists()) {
                myDb.getReadableDatabase();
                Log.e("Database Status", myDb.copyDataBase(caldenex_FavList.this) ? "Database Copied" : "Database Copy error");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Chained here so the Fav table is read only after any copy has finished.
            new Fill_ListHelper().execute();
        }
    }

    class Fill_ListHelper extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            fillList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter.setList1(list);
            adapter.notifyDataSetChanged();
            // Two reads can end here, one from the copy chain and one from onResume when the
            // static flag was left set, so only the first dismisses the dialog.
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }
}
