/*
 * Lists nearby charging stations. Each row shows the name, address, a remaining-space badge styled
 * by count, fast and slow charger counts, and a distance string. The rules for the charger counts
 * differ by dataSource, and the distance format depends on unit and size. Taps either start
 * navigation through AMapUtil or open H5Activity with the station object. Click handlers use the
 * Context captured when holders are created.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.NearparklistItemBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NearChargeListAdapter extends RecyclerView.Adapter<NearChargeListAdapter.RecyclerViewViewHolder> {
    private final ArrayList<ChargingObj> data;

    public NearChargeListAdapter(ArrayList<ChargingObj> data) {
        this.data = data;
    }

    /**
     * Taken from the parent in onCreateViewHolder and read by click lambdas at tap time; it is
     * null until the first holder is created.
     */
    private Context mContext;


    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.nearparklist_item, viewGroup, false);
        RecyclerViewViewHolder holder = new RecyclerViewViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {
        holder.bind(position);

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused at the position they
        // were created for.
        return position;
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        private final NearparklistItemBinding binding;
        /**
         * The layout's own badge color and background are saved so the more-than-five case can
         * restore them after a reused holder showed the orange or red style.
         */
        private final ColorStateList fastDefaultColors;
        private final Drawable fastDefaultBackground;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            binding = NearparklistItemBinding.bind(itemView);
            fastDefaultColors = binding.fast.getTextColors();
            fastDefaultBackground = binding.fast.getBackground();
        }

        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            ChargingObj obj = data.get(position);
            binding.flTags.setVisibility(View.VISIBLE);
            binding.llShare.setVisibility(View.GONE);
            binding.tag.setVisibility(View.GONE);
            binding.title.setText(obj.name);
            binding.address.setText(obj.address);
            binding.land.setVisibility(View.GONE);
            binding.fast.setVisibility(View.VISIBLE);
            // Three bands: more than 5 (for example 8) keeps the layout style, 1 to 5 (for example
            // 3) is orange, and 0 or below shows "已满" in red.
            if (obj.remainChargeSpaceNum > 5) {
                binding.fast.setText(String.format("余位:%d", obj.remainChargeSpaceNum));
                binding.fast.setTextColor(fastDefaultColors);
                binding.fast.setBackground(fastDefaultBackground);
            } else if (obj.remainChargeSpaceNum > 0) {
                binding.fast.setText(String.format("余位:%d", obj.remainChargeSpaceNum));
                binding.fast.setTextColor(Color.parseColor("#F2994A"));
                binding.fast.setBackgroundResource(R.drawable.org_fff5eb);
            } else {
                binding.fast.setText("余位:已满");
                binding.fast.setTextColor(Color.parseColor("#EB5757"));
                binding.fast.setBackgroundResource(R.drawable.red_ffecec);
            }
            // When dataSource is 1, a count is shown only when its total is above zero. Otherwise
            // the isPleasant and isSlowCharge flags decide: 0 shows, 1 hides, and any other value
            // leaves the visibility from the previous bind of this holder.
            if (obj.dataSource == 1) {
                if (obj.pleasantQuantity > 0) {
                    binding.fast1.setVisibility(View.VISIBLE);
                    binding.fast1.setText(String.format("快充%d/%d", obj.pleasantRemainingQuantity,
                            obj.pleasantQuantity));
                } else {
                    binding.fast1.setVisibility(View.GONE);
                }
                if (obj.slowChargeQuantity > 0) {
                    binding.slow1.setVisibility(View.VISIBLE);
                    binding.slow1.setText(String.format("慢充%d/%d", obj.slowChargeRemainingQuantity, obj.slowChargeQuantity));
                } else {
                    binding.slow1.setVisibility(View.GONE);
                }
            } else {
                if (obj.isPleasant == 0) {
                    binding.fast1.setVisibility(View.VISIBLE);
                    binding.fast1.setText(String.format("快充%d/%d", obj.pleasantRemainingQuantity,
                            obj.pleasantQuantity));
                } else if (obj.isPleasant == 1) {
                    binding.fast1.setVisibility(View.GONE);
                }
                if (obj.isSlowCharge == 0) {
                    binding.slow1.setVisibility(View.VISIBLE);
                    binding.slow1.setText(String.format("慢充%d/%d", obj.slowChargeRemainingQuantity,
                            obj.slowChargeQuantity));
                } else if (obj.isSlowCharge == 1) {
                    binding.slow1.setVisibility(View.GONE);
                }
            }


            // Both strings are built before the unit check. mUnit is the distance rounded to a
            // whole number, and kmUnit is the distance divided by 1000 with at most one decimal.
            DecimalFormat df = new DecimalFormat("#.#");
            String kmUnit = df.format(obj.distance / 1000);

            df = new DecimalFormat("#");
            String mUnit = df.format(obj.distance);
            // unit must be non-null. With "KM" the value is shown as is with 公里. Otherwise only
            // values above 1000 are converted, so 3000 shows "3公里" and exactly 1000 shows "1000米".
            if (obj.unit.equals("KM")) {
                binding.unit.setText(String.format("%s公里", mUnit));
            } else {
                if (obj.distance > 1000) {
                    binding.unit.setText(String.format("%s公里", kmUnit));
                } else {
                    binding.unit.setText(String.format("%s米", mUnit));
                }
            }
            binding.nav.setOnClickListener(v -> {
                if (Utils.isFastClick()) {
                    // The destination coordinates are parsed from strings when tapped, so a
                    // non-numeric latitude or longitude throws at that moment rather than during
                    // bind.
                    AMapUtil.navigation(mContext, 0.0, 0.0, ""
                            , Double.parseDouble(obj.latitude), Double.parseDouble(obj.longitude), obj.address);
                }

            });

            binding.rl.setOnClickListener(v -> {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, H5Activity.class);
                    // The whole station object is passed as an extra, together with a type string,
                    // for H5Activity to read.
                    intent.putExtra("ChargingObj", obj);
                    intent.putExtra("type", "充电桩");
                    mContext.startActivity(intent);
                }
            });
        }


    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


}
