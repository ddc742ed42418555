/*
 * Fills each row of a nearby-parking list from a list of NearParkObj, choosing one of three
 * layouts: shared-space, off-peak, or plain tags. onCreateViewHolder inflates nearparklist_item
 * and stores the parent's Context in mContext. bind and the click listeners later use that Context
 * for unit conversion, navigation and starting H5Activity. Two flags, set before binding, pick the
 * layout, and the shared flag wins when both are set. Each row then gets its name, address,
 * availability badge, floor tag, booking and monthly tags and distance text, plus a navigation tap
 * and a detail tap.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.NearparklistItemBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NearParkListAdapter extends RecyclerView.Adapter<NearParkListAdapter.RecyclerViewViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so getItemCount and bind see whatever it holds
     * when the RecyclerView next asks.
     */
    private final ArrayList<NearParkObj> data;
    /**
     * Assigned on every onCreateViewHolder and shared by all holders, so it holds the Context of
     * the most recent parent; bind and both click handlers read it.
     */
    private Context mContext;
    /**
     * Read in bind. When true, the shared-space layout and labels are used and the address loses
     * its type prefix. It is tested before shouldDisplayNight, so it wins when both are true.
     */
    private boolean shouldDisplayShare = false;
    /**
     * Read in bind only when shouldDisplayShare is false; it selects the off-peak layout with its
     * own labels and tags.
     */
    private boolean shouldDisplayNight = false;

    public NearParkListAdapter(ArrayList<NearParkObj> data) {
        this.data = data;
    }
    /**
     * Only stores the flag; rows already bound keep their layout until they are bound again.
     */
    public void setShouldDisplayNight(boolean shouldDisplayNight) {
            this.shouldDisplayNight=shouldDisplayNight;
    }
    public void setShouldDisplayShare(boolean shouldDisplayShare) {
            this.shouldDisplayShare=shouldDisplayShare;
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten for each new holder; since RecyclerView creates a holder before binding it,
        // mContext is set before any bind runs.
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
     * Every position is its own view type, so a holder is only reused for the same position. bind
     * relies on this: several branches change visibility without resetting it. A holder moved to
     * another row would carry that over.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the item binding and the badge's default look, so a row can switch the badge back
     * after warning styling.
     */
    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private final NearparklistItemBinding binding;
        private final ColorStateList defaultFastColors;
        private final Drawable defaultFastBackground;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            binding = NearparklistItemBinding.bind(itemView);
            // Captured before any bind touches the badge. The ample and more-than-five branches
            // restore these values, because the tight and full branches replace the text color and
            // background.
            defaultFastColors = binding.fast.getTextColors();
            defaultFastBackground = binding.fast.getBackground();
        }

        /**
         * Takes the row's object from data by position and sets the row in a fixed order: share
         * tags, layout mode, title, discount tag, address, availability, floors, booking and
         * monthly tags, distance, then the two tap listeners.
         */
        public void bind(int position) {
            NearParkObj nearParkObj = data.get(position);
            // When isSharePark is 1, shareWay picks the tag: 1 shows the night tag and 0 shows the
            // paid-share tag. Any other shareWay leaves both tags as they were. An isSharePark
            // other than 1 hides both.
            if (nearParkObj.isSharePark == 1) {//为共享车位
                if (nearParkObj.shareWay == 1) {//为夜间获益
                    binding.tag.setVisibility(View.GONE);
                    binding.nightag.setVisibility(View.VISIBLE);
                }else if(nearParkObj.shareWay == 0){//为收费共享
                    binding.tag.setVisibility(View.VISIBLE);
                    binding.nightag.setVisibility(View.GONE);
                }
            } else {
                binding.tag.setVisibility(View.GONE);
                binding.nightag.setVisibility(View.GONE);
            }

            if (shouldDisplayShare) {
                binding.llShare.setVisibility(View.VISIBLE);
                binding.flTags.setVisibility(View.GONE);
                binding.tvShareParkingCount.setText(String.format(Locale.CHINESE, "共享车位：%d", nearParkObj.shareParkNum));
                binding.tvNightParkingCount.setText(String.format(Locale.CHINESE, "共享车位：%d", nearParkObj.shareParkNum));
                binding.flTags1.setVisibility(View.VISIBLE);
                binding.flTags2.setVisibility(View.GONE);
                binding.tvShareTitle.setText("共享时间");
                binding.tvShareShortTitle.setText("共享时间");
                // A nowTimeChargeFlag of 0 shows the free-now tag and 1 shows the available tag;
                // any other value leaves both tags as they were.
                if(nearParkObj.nowTimeChargeFlag==0){//此刻免费
                    binding.tvTagFreeNow.setVisibility(View.VISIBLE);
                    binding.tvTagAvailable.setVisibility(View.GONE);
                }else if(nearParkObj.nowTimeChargeFlag==1){//此刻可用
                    binding.tvTagFreeNow.setVisibility(View.GONE);
                    binding.tvTagAvailable.setVisibility(View.VISIBLE);
                }
                // A checkHoliday of 1 lists times per day type; any other value shows the single
                // public start ~ end range instead.
                if (nearParkObj.sharingRulesManagerVO.getCheckHoliday() == 1) {
                    binding.llNightShareTime.setVisibility(View.GONE);
                    binding.llShareTime.setVisibility(View.VISIBLE);
                    // The day-type codes pair with the getters used below: 2 for work-day times, 0
                    // for weekend times, 1 for holiday times. Each row is shown only if its code
                    // is in the list. For example, [2, 1] shows the work and holiday rows and
                    // hides the weekend row.
                    List<Integer> dayTypeList=nearParkObj.sharingRulesManagerVO.getSharingDayTypeList();
                    if(dayTypeList.contains(2)){
                        binding.flWork.setVisibility(View.VISIBLE);
                        binding.tvWorktime.setText(String.format(Locale.CHINESE,"%s ~ %s",nearParkObj.sharingRulesManagerVO.getWorkStartTime(),nearParkObj.sharingRulesManagerVO.getWorkEndTime()));
                    }else{
                        binding.flWork.setVisibility(View.GONE);
                    }
                    if(dayTypeList.contains(0)){
                        binding.flWeekend.setVisibility(View.VISIBLE);
                        binding.tvWeekend.setText(String.format(Locale.CHINESE,"%s ~ %s",nearParkObj.sharingRulesManagerVO.getWeekStartTime(),nearParkObj.sharingRulesManagerVO.getWeekEndTime()));
                    }else{
                        binding.flWeekend.setVisibility(View.GONE);
                    }
                    if(dayTypeList.contains(1)){
                        binding.flHoliday.setVisibility(View.VISIBLE);
                        binding.tvHoliday.setText(String.format(Locale.CHINESE,"%s ~ %s",nearParkObj.sharingRulesManagerVO.getHolidaysStartTime(),nearParkObj.sharingRulesManagerVO.getHolidaysEndTime()));
                    }else{
                        binding.flHoliday.setVisibility(View.GONE);
                    }
                    // The title width is 24 when the list has three entries and 51 otherwise, with
                    // either value passed through Utils.dp2px using mContext.
                    boolean flag=dayTypeList.size()==3;
                    binding.tvShareTitle.setWidth(Utils.dp2px(mContext, flag ? 24 : 51));
                } else {
                    binding.llNightShareTime.setVisibility(View.VISIBLE);
                    binding.llShareTime.setVisibility(View.GONE);
                    binding.tvNightTime.setText(String.format(Locale.CHINESE, "%s ~ %s", nearParkObj.sharingRulesManagerVO.getPublicStartTime(), nearParkObj.sharingRulesManagerVO.getPublicEndTime()));
                }
            } else if (shouldDisplayNight) {
                binding.llShare.setVisibility(View.VISIBLE);
                binding.flTags.setVisibility(View.GONE);
                // Same steps as the shared branch, but with off-peak labels and flTags2 in place
                // of flTags1.
                binding.tvShareParkingCount.setText(String.format(Locale.CHINESE, "错峰车位：%d", nearParkObj.shareParkNum));
                binding.tvNightParkingCount.setText(String.format(Locale.CHINESE, "错峰车位：%d", nearParkObj.shareParkNum));
                binding.flTags1.setVisibility(View.GONE);
                binding.flTags2.setVisibility(View.VISIBLE);
                binding.tvShareTitle.setText("错峰时间");
                binding.tvShareShortTitle.setText("错峰时间");
                //type checkHoliday 0没有，1为有
                int checkHoliday = nearParkObj.sharingRulesManagerVO.getCheckHoliday();
                // The switch sets the two time containers, but the checkHoliday test further down
                // sets them again and decides the final state. A value other than 0 or 1 skips the
                // switch and ends with the public-time row shown.
                switch (checkHoliday) {
                    case 0:
                        binding.llNightShareTime.setVisibility(View.VISIBLE);
                        binding.llShareTime.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.llNightShareTime.setVisibility(View.GONE);
                        binding.llShareTime.setVisibility(View.VISIBLE);
                        break;
                }
                if(nearParkObj.nowTimeChargeFlag==0){//此刻免费
                    binding.tvTagNightfreeNow.setVisibility(View.VISIBLE);
                    binding.tvTagNightfreeAvailable.setVisibility(View.GONE);
                }else if(nearParkObj.nowTimeChargeFlag==1){//此刻可用
                    binding.tvTagNightfreeNow.setVisibility(View.GONE);
                    binding.tvTagNightfreeAvailable.setVisibility(View.VISIBLE);
                }
                binding.tvNightTime.setText(String.format(Locale.CHINESE, "%s ~ %s", nearParkObj.sharingRulesManagerVO.getPublicStartTime(), nearParkObj.sharingRulesManagerVO.getPublicEndTime()));

                if (nearParkObj.sharingRulesManagerVO.getCheckHoliday() == 1) {
                    binding.llNightShareTime.setVisibility(View.GONE);
                    binding.llShareTime.setVisibility(View.VISIBLE);
                    List<Integer> dayTypeList=nearParkObj.sharingRulesManagerVO.getSharingDayTypeList();
                    if(dayTypeList.contains(2)){
                        binding.flWork.setVisibility(View.VISIBLE);
                        binding.tvWorktime.setText(String.format(Locale.CHINESE,"%s ~ %s",nearParkObj.sharingRulesManagerVO.getWorkStartTime(),nearParkObj.sharingRulesManagerVO.getWorkEndTime()));
                    }else{
                        binding.flWork.setVisibility(View.GONE);
                    }
                    if(dayTypeList.contains(0)){
                        binding.flWeekend.setVisibility(View.VISIBLE);
                        binding.tvWeekend.setText(String.format(Locale.CHINESE,"%s ~ %s",nearParkObj.sharingRulesManagerVO.getWeekStartTime(),nearParkObj.sharingRulesManagerVO.getWeekEndTime()));
                    }else{
                        binding.flWeekend.setVisibility(View.GONE);
                    }
                    if(dayTypeList.contains(1)){
                        binding.flHoliday.setVisibility(View.VISIBLE);
                        binding.tvHoliday.setText(String.format(Locale.CHINESE,"%s ~ %s",nearParkObj.sharingRulesManagerVO.getHolidaysStartTime(),nearParkObj.sharingRulesManagerVO.getHolidaysEndTime()));
                    }else{
                        binding.flHoliday.setVisibility(View.GONE);
                    }
                    boolean flag=dayTypeList.size()==3;
                    binding.tvShareTitle.setWidth(Utils.dp2px(mContext, flag ? 24 : 51));
                } else {
                    binding.llNightShareTime.setVisibility(View.VISIBLE);
                    binding.llShareTime.setVisibility(View.GONE);
                    binding.tvNightTime.setText(String.format(Locale.CHINESE, "%s ~ %s", nearParkObj.sharingRulesManagerVO.getPublicStartTime(), nearParkObj.sharingRulesManagerVO.getPublicEndTime()));
                }
            } else {
                // Neither flag is set: the share area is hidden and the plain tag row is shown.
                binding.llShare.setVisibility(View.GONE);
                binding.flTags.setVisibility(View.VISIBLE);
            }

            // parkName wins; a null or empty name falls back to placeName.
            if (TextUtils.isEmpty(nearParkObj.parkName)) {//名称
                binding.title.setText(nearParkObj.placeName);
            } else {
                binding.title.setText(nearParkObj.parkName);
            }
            // An isGov of 1 shows the discount tag; any other value hides it.
            binding.showDiscount.setVisibility(nearParkObj.isGov == 1 ? View.VISIBLE : View.GONE);//显示政府优惠

            if (!shouldDisplayShare) {
                // Outside shared mode the address gets a type prefix: parkType 0 gives 场库 and any
                // other value gives 道路, as in "场库 || <address>".
                binding.address.setText(String.format("%s || %s", (nearParkObj.parkType.equals(0) ? "场库" : "道路"), nearParkObj.address));//地址
            } else {
                binding.address.setText(nearParkObj.address);
            }

            // When a tide rule is set, only the total count view is filled and shown; the fast
            // badge is left untouched.
            if (nearParkObj.dataSource.equals(0)) {//自采数据
                if (nearParkObj.setTideRuleFlag.equals(0)) {//未设置潮汐泊位
                    if (nearParkObj.placeSpaceStatus.equals(0)) {//停车剩余状态：0 充足，其余紧张
                        binding.fast.setText("余位:充足");
                        binding.fast.setTextColor(defaultFastColors);
                        binding.fast.setBackground(defaultFastBackground);
                    } else {
                        binding.fast.setText("余位:紧张");
                        binding.fast.setTextColor(Color.parseColor("#F2994A"));
                        binding.fast.setBackgroundResource(R.drawable.org_fff5eb);
                    }
                    binding.fast.setVisibility(View.VISIBLE);
                } else {//数据源为自采数据,设置了潮汐点
                    binding.all.setText(String.format(Locale.CHINESE, "总车位数:%d", nearParkObj.parkTotalNum));
                    binding.all.setVisibility(View.VISIBLE);
                }
            } else {//非自采数据，按剩余车位数显示
                // Other sources use the live remaining count: above 5 gets the default look, 1 to
                // 5 the warning look, and 0 or below the full look. For example, 3 gives "余位:3" in
                // the warning style.
                if (nearParkObj.parkRemainNum > 5) {
                    binding.fast.setText(String.format(Locale.CHINESE, "余位:%d", nearParkObj.parkRemainNum));
                    binding.fast.setTextColor(defaultFastColors);
                    binding.fast.setBackground(defaultFastBackground);
                } else if (nearParkObj.parkRemainNum > 0) {
                    binding.fast.setText(String.format(Locale.CHINESE, "余位:%d", nearParkObj.parkRemainNum));
                    binding.fast.setTextColor(Color.parseColor("#F2994A"));//紧张文字颜色
                    binding.fast.setBackgroundResource(R.drawable.org_fff5eb);//紧张边框颜色
                } else {
                    binding.fast.setText("余位:已满");
                    binding.fast.setTextColor(Color.parseColor("#EB5757"));//爆满文字颜色
                    binding.fast.setBackgroundResource(R.drawable.red_ffecec);//爆满边框颜色
                }
                binding.fast.setVisibility(View.VISIBLE);
            }

            // A null or empty list hides the floor tag. Two or more entries show both ground and
            // underground, whatever the entries hold. A single "0" or "1" picks one label, and any
            // other single value hides the tag.
            if (nearParkObj.floorInfoList != null) {
                if (nearParkObj.floorInfoList.length > 0) {
                    binding.land.setVisibility(View.VISIBLE);
                    if ((nearParkObj.floorInfoList.length) > 1) {
                        binding.land.setText("地面 | 地下");
                    } else {
                        if (nearParkObj.floorInfoList[0].equals("0")) {
                            binding.land.setText("地面");
                        } else if (nearParkObj.floorInfoList[0].equals("1")) {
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
            // The booking and monthly tags are shown only when their field equals 0.
            binding.yuyue.setVisibility(nearParkObj.allowAppointment.equals(0) ? View.VISIBLE : View.GONE);
            binding.month.setVisibility(nearParkObj.allowMonthlySubscription.equals(0) ? View.VISIBLE : View.GONE);

            // With unit "KM", the raw distance is shown as kilometres with no decimals. Otherwise,
            // values above 1000 are divided by 1000 and shown with at most one decimal, and
            // smaller values are shown as metres. For example, 2000 becomes "2公里", 800 stays
            // "800米", and exactly 1000 gives "1000米".
            DecimalFormat df = new DecimalFormat("#.#");
            DecimalFormat df2 = new DecimalFormat("#");
            String ans = df.format(nearParkObj.distance / 1000);
            String ans2 = df2.format(nearParkObj.distance);
            if (nearParkObj.unit.equals("KM")) {
                binding.unit.setText(String.format("%s公里", ans2));
            } else {
                if (nearParkObj.distance > 1000) {
                    binding.unit.setText(String.format("%s公里", ans));
                } else {
                    binding.unit.setText(String.format("%s米", ans2));
                }
            }


            //导航
            binding.ll.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    // Runs only when Utils.isFastClick returns true. latitude and longitude are
                    // strings, and Double.parseDouble throws if either is null or not a number.
                    AMapUtil.navigation(mContext, Double.parseDouble(nearParkObj.latitude), Double.parseDouble(nearParkObj.longitude), nearParkObj.address, nearParkObj.uuid);
                }
            });

            binding.rl.setOnClickListener(view -> {
                // Starts H5Activity through the shared mContext rather than the tapped view's
                // context, passing the whole object, its address and a fixed type label.
                Intent intent = new Intent(mContext, H5Activity.class);//跳详情
                intent.putExtra("NearParkObj", nearParkObj);
                intent.putExtra("address", nearParkObj.address);
                intent.putExtra("type", "停车场");
                mContext.startActivity(intent);
            });

        }
    }
}
