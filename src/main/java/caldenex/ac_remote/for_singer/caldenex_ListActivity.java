/*
 * Lists brand names from a bundled database with live, case-insensitive filtering. onCreate shows
 * a loading dialog and starts Copy_database, which copies the database file only if it is missing.
 * That task's onPostExecute starts Fill_ListHelper, which reads and sorts the brands off the main
 * thread and then hands them to the adapter and closes the dialog. Every keystroke in Et1 runs
 * search(), which swaps the adapter between the full list and the filtered list1. The static
 * activity, context and Et1 let other classes reach this screen; onDestroy clears them.
 */
package caldenex.ac_remote.for_singer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caldenex.ac_remote.for_singer.caldenex_Adapter.caldenex_AcList_Adapter;
import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;

import com.cunoraz.gifview.library.GifView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class caldenex_ListActivity extends Activity {

    ImageView back, btn_search, hide_btn;
    RecyclerView list_Remote_Componey;
    Dialog dialog;
    caldenex_MyDb myDb;

    List<String> list = new ArrayList<>();
    List<String> list1 = new ArrayList<>();

    TextView text1;
    RelativeLayout tool_bar, tool2_bar, tool_bar_search;
    /**
     * Static references to the activity, context and field, cleared when that activity is
     * destroyed.
     */
    public static Activity activity;
    private static Context context;
    public static EditText Et1;
    
    int w, h;
    
    caldenex_AcList_Adapter adapter;

    public static Context getmContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.caldenex_activity_list);

        w = getResources().getDisplayMetrics().widthPixels;
        h = getResources().getDisplayMetrics().heightPixels;

        // Set before the background tasks start, so Fill_ListHelper's null check in onPostExecute
        // sees a live screen.
        activity = this;
        context = this;

        // Shown before the copy starts and dismissed only in Fill_ListHelper.onPostExecute. It is
        // not cancelable, so the user waits until the list is loaded.
        progressDialoug();

        myDb = new caldenex_MyDb(caldenex_ListActivity.this);
        // Starts the chain copy then fill. The fill task is started from this task's onPostExecute
        // so it never reads before the copy ends.
        new Copy_database().execute();
        
        text1 = findViewById(R.id.text_head);

        tool_bar_search = findViewById(R.id.tool_bar_search);
        hide_btn = findViewById(R.id.hide_btn);
        Et1 = findViewById(R.id.Et1);

        tool_bar = findViewById(R.id.tool_bar);
        tool2_bar = findViewById(R.id.tool2_bar);
        back = findViewById(R.id.btn_back);
        btn_search = findViewById(R.id.btn_search);
        list_Remote_Componey = findViewById(R.id.list_Remote_Componey);
        
        resize();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(caldenex_ListActivity.this, RecyclerView.VERTICAL, false);

        list_Remote_Componey.setHasFixedSize(true);
        list_Remote_Componey.setLayoutManager(linearLayoutManager);

        // The adapter starts with the empty list. The real data arrives later through setList in
        // Fill_ListHelper.
        adapter = new caldenex_AcList_Adapter(this, list);

        list_Remote_Componey.setAdapter(adapter);

        Et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every character change. Clearing the text restores the full list
                // through search("").
                search(Et1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    
    private void resize() {
    	
    	Typeface face= ResourcesCompat.getFont(getApplicationContext(), R.font.montserratalternates_regular);
    	text1.setTypeface(face);
    	
    	// Sizes scale from a 1080x1920 reference. For example, h = 2400 gives a toolbar height of
    	// 238*2400/1920 = 297 px.
    	LinearLayout.LayoutParams lp_tool_bar=new LinearLayout.LayoutParams(1080*w/1080,238*h/1920);
    	tool_bar.setLayoutParams(lp_tool_bar);
    	
    	RelativeLayout.LayoutParams lp_tool2_bar=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
    	lp_tool2_bar.setMargins(0,0,0,88*h/1920);
    	tool2_bar.setLayoutParams(lp_tool2_bar);
    	// Both bars share one params object: they fill the parent and leave an 88-unit bottom
    	// margin.
    	tool_bar_search.setLayoutParams(lp_tool2_bar);
    	
    	RelativeLayout.LayoutParams lp_btn=new RelativeLayout.LayoutParams(52*w/1080,50*h/1920);
    	lp_btn.addRule(RelativeLayout.CENTER_IN_PARENT);
    	back.setLayoutParams(lp_btn);
    	hide_btn.setLayoutParams(lp_btn);
    	btn_search.setLayoutParams(lp_btn);
    	
    	RelativeLayout.LayoutParams lp_Et1=new RelativeLayout.LayoutParams(997*w/1080,80*h/1920);
    	// Places the search field to the right of the lay_hideet view, so that view must exist in
    	// the same RelativeLayout.
    	lp_Et1.addRule(RelativeLayout.RIGHT_OF,R.id.lay_hideet);
        lp_Et1.addRule(RelativeLayout.CENTER_VERTICAL);
    	Et1.setLayoutParams(lp_Et1);
    }

    /**
     * Builds the transparent, untitled loading dialog with a GIF. The view lookups come after
     * show(), once its content view is set.
     */
    private void progressDialoug() {

        dialog = new Dialog(caldenex_ListActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.caldenex_dialoug_load);
        dialog.setCancelable(false);
        dialog.show();

        GifView gifView = dialog.findViewById(R.id.gif1);
        RelativeLayout layout=dialog.findViewById(R.id.layout_main);
        layout.setBackgroundResource(R.drawable.prepair);
        
        // The panel measures 965x496 reference units and the GIF 400x300, centered horizontally
        // inside it.
        RelativeLayout.LayoutParams lp_lay=new RelativeLayout.LayoutParams(965*w/1080,496*h/1920);
        
        RelativeLayout.LayoutParams lp_gif=new RelativeLayout.LayoutParams(400*w/1080,300*h/1920);
        lp_gif.addRule(RelativeLayout.CENTER_HORIZONTAL);
        gifView.setLayoutParams(lp_gif);
        layout.setLayoutParams(lp_lay);
    }

    class Copy_database extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // The copy runs only when no database file exists yet, so later launches skip it.
            if (!getDatabasePath(caldenex_MyDb.DBNAME).exists()) {
                // The helper opens the database through getReadableDatabase before copyDataBase
                // writes the bundled file.
                myDb.getReadableDatabase();
                if (myDb.copyDataBase(caldenex_ListActivity.this)) {
                    Log.e("Database Status", "Database Copied");

                } else {
                    Log.e("Database Status", "Database Copy error");
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // Runs on the main thread after the copy, so the list is read only once the database
            // file is in place.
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

            // context is null once onDestroy has run for this screen, so a late result doesn't
            // touch the adapter or dialog.
            if (getmContext() != null) {

                // fillList gives list a new object, so the adapter must be handed it again. It
                // still holds the empty list from onCreate.
                adapter.setList(list);
                adapter.notifyDataSetChanged();

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }
   
    /**
     * Runs on the background thread. Sorting uses String natural order, so uppercase names sort
     * before lowercase ones.
     */
    private void fillList() {

        list = myDb.getBrand();
        Collections.sort(list);
    }

    /**
     * Matches text anywhere in a name, ignoring case. Pattern.quote makes characters such as '.'
     * match literally. For example, "ng" keeps "Singer". An empty query restores the full list
     * rather than filtering.
     */
    private void search(String search) {

        // list1 is reused for each search, and the adapter may still hold it from the previous
        // query, so it is cleared first.
        list1.clear();

        if (search.equals("")) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();

        } else {
            for (int i = 0; i < list.size(); i++) {
                Pattern pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(list.get(i));
                if (matcher.find()) {
                    list1.add(list.get(i));
                }
            }

            adapter.setList(list1);
            adapter.notifyDataSetChanged();
        }
    }

    public void Back(View v) {

        finish();
    }

    /**
     * Swaps the title bar for the search bar. HideEt reverses this.
     */
    public void Search_Data(View v) {
    	
        tool2_bar.setVisibility(View.GONE);
        findViewById(R.id.lay_Search).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static fields only if they still point at this instance, so a newer screen's
        // references aren't wiped.
        if (activity == this) {
            activity = null;
            context = null;
            Et1 = null;
        }
    }

    public void HideEt(View v) {

        // Clearing the text fires the watcher, which resets the adapter to the full list before
        // the search bar is hidden.
        Et1.setText("");
        findViewById(R.id.lay_Search).setVisibility(View.GONE);
        tool2_bar.setVisibility(View.VISIBLE);
        hideKeyboard(activity);
    }

    /**
     * Asks the input method to hide the keyboard for the focused view's window. When nothing has
     * focus, a new View is used so that there is still a view to ask for a token.
     */
    public static void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
