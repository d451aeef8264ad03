/*
 * Row holder that finds the ac_item TextView once at creation, the same view id that
 * caldenex_Recycler_ViewHolder uses.
 */
package caldenex.ac_remote.for_singer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class caldenex_ViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    public caldenex_ViewHolder(@NonNull View itemView) {
        super(itemView);
        textView=itemView.findViewById(R.id.ac_item);
    }
}
