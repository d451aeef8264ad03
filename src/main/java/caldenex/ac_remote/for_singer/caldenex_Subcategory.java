/*
 * Lists the remote models for the brand passed in the "acname" extra. onCreate shows a loading
 * dialog that cannot be cancelled and starts a chain of background tasks. Copy_database copies the
 * database file if it does not exist yet, then starts Fill_ListHelper. That task loads the brand's
 * codes, drops repeated fragment names and sorts the rest by brand. On the main thread it then
 * hands the list to the adapter and closes the dialog. A static context field holds the running
 * instance and is cleared in onDestroy.
 */
package caldenex.ac_remote.for_singer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caldenex.ac_remote.for_singer.caldenex_Adapter.caldenex_AcList_Adapter;
import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes;

import com.cunoraz.gifview.library.GifView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class caldenex_Subcategory extends AppCompatActivity {
    int screenWidth;
    int screenHeight;
    RelativeLayout tool_bar;
    RelativeLayout tool2_bar;
    ImageView back;
    TextView Label_Ac;
    RecyclerView list_Remote_Componey;
    caldenex_AcList_Adapter adapter;
    /**
     * Holds the deduplicated, sorted rows; the adapter receives this same reference both in its
     * constructor and in setList1.
     */
    List<caldenex_AcCodes> list = new ArrayList<>();
    List<caldenex_AcCodes> brand_codes = new ArrayList<>();
    String  brand;
    Dialog dialog;
    // creating database helper object
    caldenex_MyDb myDb;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.caldenex_activity_subcategory);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Kept in a static field so the list helper and other classes can reach this activity, until
        // it is destroyed.
        context = this;

        // Must follow the screen-size reads above, because progressDialoug sizes the dialog from
        // screenWidth and screenHeight.
        progressDialoug();
        myDb = new caldenex_MyDb(this);
        // The task's onPostExecute runs on the main thread, so it cannot run before this onCreate
        // has returned and adapter is assigned.
        new Copy_database().execute();

        tool_bar=findViewById(R.id.tool_bar1);
        back=findViewById(R.id.btn_back1);
        tool2_bar= findViewById(R.id.tool2_bar2);
        Label_Ac= findViewById(R.id.Label_Ac);
        // Clears the search field on caldenex_ListActivity when that screen is still registered.
        if (caldenex_ListActivity.getmContext() != null) {
            caldenex_ListActivity.Et1.setText("");
        }
        list_Remote_Componey= findViewById(R.id.list_Remote_Componey1);
        // Only after the findViewById calls, because resize sets layout params on those views.
        resize();

        // Used both for the title and as the key that fillList passes to myDb.getCode.
        brand=getIntent().getStringExtra("acname");
        Label_Ac.setText(brand+" AC Remotes");

        list_Remote_Componey.setHasFixedSize(true);
        list_Remote_Componey.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Putting the codes list first selects the constructor that fills list1, which is the path
        // the adapter uses for this context.
        adapter=new caldenex_AcList_Adapter(list,this);
        list_Remote_Componey.setAdapter(adapter);
    }

//Shows the loading dialog while the list is prepared
private void progressDialoug() {
    dialog = new Dialog(this);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.caldenex_dialoug_load);
    // The dialog can only be closed by Fill_ListHelper.onPostExecute.
    dialog.setCancelable(false);
    dialog.show();

    GifView img = dialog.findViewById(R.id.gif1);
    RelativeLayout layout_main = dialog.findViewById(R.id.layout_main);
    layout_main.setBackgroundResource(R.drawable.prepair);
    // On a 1080x1920 screen the GIF is 400x300 pixels and the panel is 965x496.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((screenWidth * 400) / 1080, (screenHeight * 300) / 1920);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    img.setLayoutParams(layoutParams);

    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((screenWidth * 965) / 1080, (screenHeight * 496) / 1920);
    layout_main.setLayoutParams(layoutParams1);
}
private void resize() {
    // The toolbar takes the full screen width, and 238/1920 of the screen height.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((screenWidth * 1080) / 1080, (screenHeight * 238) / 1920);
    tool_bar.setLayoutParams(layoutParams);

    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((screenWidth * 52) / 1080, (screenHeight * 50) / 1920);
    layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
    back.setLayoutParams(layoutParams1);

    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    layoutParams2.setMargins(0,0,0,(screenHeight * 88) / 1920);
    tool2_bar.setLayoutParams(layoutParams2);

}
private void fillList() {
    // Runs on the Fill_ListHelper background thread.
    brand_codes = myDb.getCode(brand);
    for(int i=0;i<brand_codes.size();i++){
        // On the first pass list is empty, so the code is added here; the inner loop then finds
        // it, sets flag and skips a second add. For fragments A, B, A the result is A, B, keeping
        // the first occurrence.
        if(list.size()==0)
            list.add(brand_codes.get(i));
        boolean flag=false;
        for(int j=0;j<list.size();j++){
            if(list.get(j).getFragment().equals(brand_codes.get(i).getFragment()))
                flag=true;
        }
        if(!flag)
            list.add(brand_codes.get(i));
    }
    // Sorts by brand, not by the fragment text shown; Collections.sort is stable, so rows with
    // equal brands keep their database order.
    Collections.sort(list, new Comparator<caldenex_AcCodes>() {
        @Override
        public int compare(caldenex_AcCodes o1, caldenex_AcCodes o2) {
                return o1.getBrand().compareTo(o2.getBrand());
        }
    });
}
/**
 * Holds the running instance, or null once onDestroy has run.
 */
private static Context context;

    public static Context getContext() {
        return context;
    }

    public void Back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points to this instance, so a newer instance that has
        // already registered stays in place.
        if (context == this) context = null;
    }

    class Copy_database extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {

        // Copies only when the database file is missing, so later launches skip this step.
        if (!getDatabasePath(caldenex_MyDb.DBNAME).exists()) {
            myDb.getReadableDatabase();
            //get copy database
            if (myDb.copyDataBase(caldenex_Subcategory.this)) {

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
        // Chaining here makes the query run only after the copy attempt; it runs even if the copy
        // failed, because the result is only logged.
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
            // Skips the UI update when no instance is registered.
            if (getmContext() != null) {
                adapter.setList1(list);
                adapter.notifyDataSetChanged();
                if (dialog != null)
                    if (dialog.isShowing())
                        dialog.dismiss();
            }
        }
    }
    /**
     * Returns the same static field as getContext but is private.
     */
    private static Context getmContext() {
    return context;
}
}
