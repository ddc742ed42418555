/*
 * Lists the review history of a certification, one row per CertificationDetailObj. Each row shows
 * a status title, a formatted time, a status icon, an optional reviewer opinion, and an optional
 * image that opens a preview when tapped. The context is captured from the parent in
 * onCreateViewHolder, so binding depends on a holder having been created first.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CertificationDetailObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ExamineInfoItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ExamineInfoAdapter extends RecyclerView.Adapter<ExamineInfoAdapter.ViewHolder> {

    private final ArrayList<CertificationDetailObj> arrayList;
    /**
     * Set in onCreateViewHolder from the parent view; it stays null until the first holder is
     * created.
     */
    private Context mContext;

    public ExamineInfoAdapter(ArrayList<CertificationDetailObj> objs) {
        this.arrayList = objs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.examine_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Each position gets its own view type, so a holder is only reused for its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ExamineInfoItemBinding binding;

        @SuppressLint("SetTextI18n")
        public ViewHolder(View view) {
            super(view);
            binding = ExamineInfoItemBinding.bind(view);
        }

        public void bind(int position) {
            CertificationDetailObj obj = arrayList.get(position);

            // Times are epoch milliseconds stored as strings. For example, "60000" parses to one
            // minute after the epoch and is printed as yyyy-MM-dd HH:mm:ss in the device's default
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // approvalStatus picks the title and which time field is read. Status 0 uses
            // applyTime, 1 and 2 use approvalTime, and any other value uses updateTime and sets no
            // icon.
            if (obj.approvalStatus == 0) {
                binding.title.setText("上传驾驶证提交审核");
                Date startTime = new Date(Long.parseLong(obj.applyTime));
                binding.time.setText(sdf.format(startTime));
                binding.ivExamine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.examine_true));
            } else if (obj.approvalStatus == 1) {
                binding.title.setText("审核通过");
                Date startTime = new Date(Long.parseLong(obj.approvalTime));
                binding.time.setText(sdf.format(startTime));
                binding.ivExamine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.examine_true));
            } else if (obj.approvalStatus == 2) {
                binding.title.setText("审核未通过");
                Date startTime = new Date(Long.parseLong(obj.approvalTime));
                binding.time.setText(sdf.format(startTime));
                binding.ivExamine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.examine_false));
            } else {
                binding.title.setText("审核中");
                Date startTime = new Date(Long.parseLong(obj.updateTime));
                binding.time.setText(sdf.format(startTime));
            }
            // The divider is hidden on the last row only; nothing here makes it visible again for
            // other rows.
            if (position == arrayList.size() - 1) {
                binding.view.setVisibility(View.GONE);
            }

            // A non-empty opinion is shown as 审核意见:<opinion>; an empty one leaves the tips view as
            // it was.
            if (!obj.approvalOpinion.equals("")) {
                binding.tvTips.setText(String.format("%s:%s", "审核意见", obj.approvalOpinion));
                binding.tvTips.setVisibility(View.VISIBLE);
            }

            // An empty fileUrl hides the image. Otherwise Glide loads it and shows empty_photo
            // until the image arrives.
            if (obj.fileUrl.isEmpty()) {
                binding.ivImg.setVisibility(View.GONE);
            } else {
                binding.ivImg.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(obj.fileUrl)
                        .placeholder(R.drawable.empty_photo)
                        .into(binding.ivImg);
            }
            binding.ivImg.setOnClickListener(v -> {
                ProjectUtil.launchPreview(mContext, obj.fileUrl);
            });
        }
    }
}
