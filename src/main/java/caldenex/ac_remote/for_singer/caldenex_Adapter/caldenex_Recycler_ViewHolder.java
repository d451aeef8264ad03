/*
 * Holds the row's ac_item TextView, found once when the holder is created, so
 * caldenex_AcList_Adapter can bind rows without repeated lookups.
 */
package caldenex.ac_remote.for_singer.caldenex_Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import caldenex.ac_remote.for_singer.R;

class caldenex_Recycler_ViewHolder extends RecyclerView.ViewHolder {

    TextView ac_item;

    public caldenex_Recycler_ViewHolder(@NonNull View itemView) {
        super(itemView);
        ac_item=itemView.findViewById(R.id.ac_item);
    }
}
