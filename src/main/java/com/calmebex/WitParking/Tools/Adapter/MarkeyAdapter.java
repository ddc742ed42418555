/*
 * Binds a list of MarketTagObj names into small text chips, used as the nested tag strip inside
 * each market row.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.MarketTagObj;
import com.calmebex.WitParking.R;

import java.util.ArrayList;

public class MarkeyAdapter extends RecyclerView.Adapter<MarkeyAdapter.RecyclerViewViewHolder> {
    private ArrayList<MarketTagObj> arrayList;
    private Context mcontext;

    public MarkeyAdapter(ArrayList<MarketTagObj> arrayList, Context mcontext) {
        this.arrayList = arrayList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.market_itme,parent,false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewViewHolder holder, int position) {
        // A non-empty name is shown and its background alpha is set to 99 out of 255. An empty
        // name clears the text and leaves the background alpha unchanged.
        if (!arrayList.get(position).name.equals("")){
            holder.cx.setText(arrayList.get(position).name);
            holder.cx.getBackground().setAlpha(99);
        } else {
            holder.cx.setText("");
        }

    }

    @Override
    public int getItemCount() {
          return arrayList.size();
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder{
        private TextView cx;
        public RecyclerViewViewHolder(@NonNull View itemView) {
            super(itemView);
            // In market_itme the chip's text view has the id land, the same id the market row uses
            // for its nested list.
            cx = itemView.findViewById(R.id.land);

        }
    }
}
