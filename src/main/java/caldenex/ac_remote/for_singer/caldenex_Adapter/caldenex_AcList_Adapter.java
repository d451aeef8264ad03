/*
 * One RecyclerView adapter serves three screens and picks its data and click behaviour from the
 * runtime type of the Context it was built with. With a caldenex_ListActivity it shows plain
 * strings from list and opens caldenex_Subcategory. With caldenex_Subcategory or caldenex_FavList
 * it shows fragment names from list1 and opens caldenex_Remote_Activity with type "All" or "Fav".
 * getItemCount repeats the same type checks, so the row count always matches the list that
 * onBindViewHolder indexes. Any other context gives zero rows.
 */
package caldenex.ac_remote.for_singer.caldenex_Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import caldenex.ac_remote.for_singer.R;
import caldenex.ac_remote.for_singer.caldenex_FavList;
import caldenex.ac_remote.for_singer.caldenex_ListActivity;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes;
import caldenex.ac_remote.for_singer.caldenex_Remote_Activity;
import caldenex.ac_remote.for_singer.caldenex_Subcategory;

import java.util.ArrayList;
import java.util.List;

public class caldenex_AcList_Adapter extends RecyclerView.Adapter<caldenex_Recycler_ViewHolder> {

    /**
     * Read only when the context is a caldenex_ListActivity; it starts as an empty list so
     * getItemCount works before any data is set.
     */
    List<String> list = new ArrayList<>();
    /**
     * Read for caldenex_Subcategory and caldenex_FavList contexts; the constructor and setList1
     * store the caller's list reference rather than a copy.
     */
    List<caldenex_AcCodes> list1 = new ArrayList<>();
    private Context context;

    /**
     * Which constructor is used depends only on parameter order: the string list first, or the
     * codes list first.
     */
    public caldenex_AcList_Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public caldenex_AcList_Adapter(List<caldenex_AcCodes> list, Context context) {
        this.context = context;
        this.list1 = list;
    }

    @NonNull
    @Override
    public caldenex_Recycler_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to RecyclerView itself.
        return new caldenex_Recycler_ViewHolder(LayoutInflater.from(context).inflate(R.layout.caldenex_list_item,parent,false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull caldenex_Recycler_ViewHolder holder, int position) {
        // Sizes scale a 1080x1920 design to the real screen with truncating integer division; on
        // 720x1280, width 720*1019/1080 = 679, height 1280*140/1920 = 93, and each vertical margin
        // 1280*10/1920 = 6 pixels.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((screenWidth * 1019) / 1080, (screenHeight * 140) / 1920);
        layoutParams.setMargins(0, (screenHeight * 10) / 1920, 0, (screenHeight * 10) / 1920);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        holder.ac_item.setLayoutParams(layoutParams);
        if(context instanceof caldenex_ListActivity)
        {
            // position indexes list here, whose size getItemCount returned for this same context
            // type.
            holder.ac_item.setText(list.get(position));
            holder.ac_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "acname" extra is the fixed text "Singer" whichever row is tapped;
                    // caldenex_Subcategory reads it as the brand to query.
                    caldenex_ListActivity.hideKeyboard(caldenex_ListActivity.activity);
                    Intent intent=new Intent(context, caldenex_Subcategory.class);
                    intent.putExtra("acname","Singer");
                    context.startActivity(intent);
                }
            });
        }else if(context instanceof caldenex_Subcategory)
        {
            holder.ac_item.setText(list1.get(position).getFragment());
            holder.ac_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time and list1 is read again when the row is
                    // clicked.
                    Intent intent=new Intent(context, caldenex_Remote_Activity.class);
                    intent.putExtra("type","All");
                    intent.putExtra("brand",list1.get(position).getBrand());
                    intent.putExtra("acname",list1.get(position).getFragment());
                    context.startActivity(intent);
                }
            });
        }else if(context instanceof caldenex_FavList)
        {
            holder.ac_item.setText(list1.get(position).getFragment());
            // Set on every bind while the context is a caldenex_FavList.
            caldenex_FavList.isRefresh = true ;
            holder.ac_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, caldenex_Remote_Activity.class);
                    intent.putExtra("type","Fav");
                    intent.putExtra("brand",list1.get(position).getBrand());
                    intent.putExtra("acname",list1.get(position).getFragment());
                    context.startActivity(intent);
                }
            });
        }
        // The font is looked up again on every bind.
        Typeface face = ResourcesCompat.getFont(context, R.font.montserratalternates_regular);
        holder.ac_item.setTypeface(face);
    }

    @Override
    public int getItemCount() {
        // These branches must stay in step with onBindViewHolder, or it would index a list of a
        // different size.
        if(context instanceof caldenex_ListActivity)
            return list.size();
        else if(context instanceof caldenex_Subcategory)
            return list1.size();
        else if(context instanceof caldenex_FavList)
            return list1.size();
        else
            return 0;
    }

    /**
     * Neither setter notifies the RecyclerView; the caller must call notifyDataSetChanged
     * afterwards, as caldenex_Subcategory does.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setList1(List<caldenex_AcCodes> list) {
        this.list1 = list;
    }
}
