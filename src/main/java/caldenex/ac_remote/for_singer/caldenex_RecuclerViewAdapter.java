/*
 * RecyclerView adapter that shows each string as a list row. Tapping a row opens
 * caldenex_Remote_Activity with that row's text as the "acname" extra. Row text is sized on every
 * bind from the 1080x1920 reference: 1010x160 units, so a 720-pixel width gives 673 px.
 */
package caldenex.ac_remote.for_singer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class caldenex_RecuclerViewAdapter extends RecyclerView.Adapter<caldenex_ViewHolder> {

    private Context mContext;
    ArrayList<String> myList = new ArrayList<>();

    public caldenex_RecuclerViewAdapter(Context mContext, ArrayList<String> list) {

        this.mContext = mContext;
        this.myList = list;
    }

    @NonNull
    @Override
    public caldenex_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new caldenex_ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.caldenex_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull caldenex_ViewHolder holder, final int position) {

        // Rebound views are reused, so the text, size and listener are all reset on each bind.
        holder.textView.setText(myList.get(position));

        int w= mContext.getResources().getDisplayMetrics().widthPixels;
		int h= mContext.getResources().getDisplayMetrics().heightPixels;
		
        LinearLayout.LayoutParams lp_title=new LinearLayout.LayoutParams(1010*w/1080,160*h/1920);
        holder.textView.setLayoutParams(lp_title);
        
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, caldenex_Remote_Activity.class);
                // Reads the name at click time from myList, the list this adapter was constructed
                // with.
                intent.putExtra("acname", myList.get(position));
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows myList. An empty list shows no rows.
        return myList.size();
    }
}
