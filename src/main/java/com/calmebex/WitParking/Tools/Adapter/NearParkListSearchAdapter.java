/*
 * Binds nearby-parking search results, which may also be points of interest, into the
 * nearparklist_item layout, always in plain tag mode. bind fills distance, address and
 * availability according to parkType and ispoi, then the floor tag and the booking and monthly
 * tags. Tapping the navigation button starts navigation. Tapping the row returns the chosen
 * NearParkObj and the search keyword to the caller through setResult, closes the hosting Activity
 * and posts two EventBus events.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.NearActivity.NearSearchActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.event.HomeTabUpdateEvent;
import com.calmebex.WitParking.Tools.Utils.event.NearSearchEvent;
import com.calmebex.WitParking.databinding.NearparklistItemBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NearParkListSearchAdapter extends RecyclerView.Adapter<NearParkListSearchAdapter.RecyclerViewViewHolder> {
    /**
     * The caller's list, kept by reference and read by position at bind time.
     */
    private final ArrayList<NearParkObj> data;
    /**
     * Set in onCreateViewHolder and used by the navigation tap; the row tap uses the view's own
     * Context instead.
     */
    private Context mContext;

    public NearParkListSearchAdapter(ArrayList<NearParkObj> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new RecyclerViewViewHolder(LayoutInflater.from(mContext).inflate(R.layout.nearparklist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One view type per position, so RecyclerView pools holders per position and a holder only
     * ever shows its own row; styling set in bind stays with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private final NearparklistItemBinding binding;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            binding = NearparklistItemBinding.bind(itemView);
        }

        public void bind(int position) {
            NearParkObj NearParkObj = data.get(position);

            // Each bind starts from plain mode; the POI branch below then hides the tag row again.
            binding.llShare.setVisibility(View.GONE);
            binding.flTags.setVisibility(View.VISIBLE);

            // "0.0" always prints one decimal and "0" prints none. So 2000 gives "2.0公里", 800
            // gives "800米", and exactly 1000 stays in metres.
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormat df2 = new DecimalFormat("0");
            String ans = df.format(NearParkObj.distance / 1000);
            String ans2 = df2.format(NearParkObj.distance);
            // POI results hide the tags and the navigation button and write the distance into
            // unit1, ignoring the unit field. Park results write into unit, where a unit of "KM"
            // means the raw distance is already in kilometres.
            if (NearParkObj.ispoi) {
                binding.flTags.setVisibility(View.GONE);
                binding.nav.setVisibility(View.GONE);
                if (NearParkObj.distance > 1000) {
                    binding.unit1.setText(ans + "公里");
                } else {
                    binding.unit1.setText(ans2 + "米");
                }
            } else {
                if (NearParkObj.unit.equals("KM")) {
                    binding.unit.setText(ans2 + "公里");
                } else {
                    if (NearParkObj.distance > 1000) {
                        binding.unit.setText(ans + "公里");
                    } else {
                        binding.unit.setText(ans2 + "米");
                    }
                }
            }

            // The title always comes from parkName, with no fallback to another name.
            binding.title.setText(NearParkObj.parkName);
            // parkType 0 and 1 differ only in the address prefix. POI entries show the bare
            // address and no availability badge. Any other parkType sets neither the address nor
            // the badge.
            if (NearParkObj.parkType == 0) {//停车场
                if (NearParkObj.ispoi) {
                    binding.address.setText(NearParkObj.address);
                } else {
                    binding.address.setText("场库 || " + NearParkObj.address);
                    // Self-collected data shows ample or tight from placeSpaceStatus, or the total
                    // count when a tide rule is set. Other sources use the remaining count, split
                    // as above 5, 1 to 5, and 0 or below.
                    if (NearParkObj.dataSource.equals(0)) {//自采数据
                        if (NearParkObj.setTideRuleFlag.equals(0)) {//未设置潮汐泊位
                            // The ample case keeps whatever text color and background the badge
                            // already has.
                            if (NearParkObj.placeSpaceStatus.equals(0)) {//停车剩余状态：0 充足，其余紧张
                                binding.fast.setText("余位:充足");
                            } else {
                                binding.fast.setText("余位:紧张");
                                binding.fast.setTextColor(Color.parseColor("#F2994A"));
                                binding.fast.setBackgroundResource(R.drawable.org_fff5eb);
                            }
                            binding.fast.setVisibility(View.VISIBLE);
                        } else {//数据源为自采数据,设置了潮汐点
                            binding.all.setText("总车位数:" + NearParkObj.parkTotalNum);
                            binding.all.setVisibility(View.VISIBLE);
                        }
                    } else {//非自采数据，按剩余车位数显示
                        if (NearParkObj.parkRemainNum > 5) {
                            binding.fast.setText("余位:" + NearParkObj.parkRemainNum);
                        } else if (NearParkObj.parkRemainNum > 0) {
                            binding.fast.setText("余位:" + NearParkObj.parkRemainNum);
                            binding.fast.setTextColor(Color.parseColor("#F2994A"));//紧张文字颜色
                            binding.fast.setBackgroundResource(R.drawable.org_fff5eb);//紧张边框颜色
                        } else {
                            binding.fast.setText("余位:已满");
                            binding.fast.setTextColor(Color.parseColor("#EB5757"));//爆满文字颜色
                            binding.fast.setBackgroundResource(R.drawable.red_ffecec);//爆满边框颜色
                        }
                        binding.fast.setVisibility(View.VISIBLE);
                    }
                }
            } else if (NearParkObj.parkType == 1) {
                if (NearParkObj.ispoi) {
                    binding.address.setText(NearParkObj.address);
                } else {
                    binding.address.setText("道路 || " + NearParkObj.address);
                    if (NearParkObj.dataSource.equals(0)) {//自采数据
                        if (NearParkObj.setTideRuleFlag.equals(0)) {//未设置潮汐泊位
                            if (NearParkObj.placeSpaceStatus.equals(0)) {//停车剩余状态：0 充足，其余紧张
                                binding.fast.setText("余位:充足");
                            } else {
                                binding.fast.setText("余位:紧张");
                                binding.fast.setTextColor(Color.parseColor("#F2994A"));
                                binding.fast.setBackgroundResource(R.drawable.org_fff5eb);
                            }
                            binding.fast.setVisibility(View.VISIBLE);
                        } else {//数据源为自采数据,设置了潮汐点
                            binding.all.setText("总车位数:" + NearParkObj.parkTotalNum);
                            binding.all.setVisibility(View.VISIBLE);
                        }
                    } else {//非自采数据，按剩余车位数显示
                        if (NearParkObj.parkRemainNum > 5) {
                            binding.fast.setText("余位:" + NearParkObj.parkRemainNum);
                        } else if (NearParkObj.parkRemainNum > 0) {
                            binding.fast.setText("余位:" + NearParkObj.parkRemainNum);
                            binding.fast.setTextColor(Color.parseColor("#F2994A"));//紧张文字颜色
                            binding.fast.setBackgroundResource(R.drawable.org_fff5eb);//紧张边框颜色
                        } else {
                            binding.fast.setText("余位:已满");
                            binding.fast.setTextColor(Color.parseColor("#EB5757"));//爆满文字颜色
                            binding.fast.setBackgroundResource(R.drawable.red_ffecec);//爆满边框颜色
                        }
                        binding.fast.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Same floor rules as the list adapter, except that nothing here makes land visible;
            // when a floor matches, it keeps the visibility it already has.
            if (NearParkObj.floorInfoList != null) {
                if (NearParkObj.floorInfoList.length > 0) {
                    if ((NearParkObj.floorInfoList.length) > 1) {
                        binding.land.setText("地面 | 地下");
                    } else {
                        if (NearParkObj.floorInfoList[0].equals("0")) {
                            binding.land.setText("地面");
                        } else if (NearParkObj.floorInfoList[0].equals("1")) {
                            binding.land.setText("地下");
                        } else {
                            binding.land.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.land.setVisibility(View.GONE);
                }
            } else {
                binding.land.setVisibility(View.GONE);
            }


            // For both this tag and the monthly tag, 0 shows it and 1 hides it; any other value
            // leaves its visibility unchanged.
            if(NearParkObj.allowAppointment==0){
                binding.yuyue.setVisibility(View.VISIBLE);//是否可预约
            }else if(NearParkObj.allowAppointment==1){
                binding.yuyue.setVisibility(View.GONE);//是否可预约
            }

            if(NearParkObj.allowMonthlySubscription==0){
                binding.month.setVisibility(View.VISIBLE);//是否可包月
            }else if(NearParkObj.allowMonthlySubscription==1){
                binding.month.setVisibility(View.GONE);//是否可包月
            }


            //导航
            binding.nav.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    // Runs only when Utils.isFastClick returns true. The coordinates are parsed
                    // from strings, so a null or non-numeric value throws. This navigation
                    // overload takes the destination coordinates and address as its last three
                    // arguments.
                    AMapUtil.navigation(mContext, 0.0, 0.0, "", Double.parseDouble(NearParkObj.latitude), Double.parseDouble(NearParkObj.longitude), NearParkObj.address);
                }
            });

            //item点击回传参数
            binding.rl.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("NearParkObj", NearParkObj);
                    intent.putExtra("tv_search", NearSearchActivity.keyWord);
                    // The view's Context is cast to Activity, so the list has to be hosted
                    // directly in one or the cast throws. The result is set before finish so the
                    // caller receives it.
                    Activity context = (Activity) view.getContext();
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();
                    // After finishing, posts a tab update built from the first entry of
                    // Constant.ConValue.MainTextViewArray and a NearSearchEvent wrapping the same
                    // Intent that was set as the result.
                    EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
                    EventBus.getDefault().post(new NearSearchEvent(intent));
                }
            });

        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
