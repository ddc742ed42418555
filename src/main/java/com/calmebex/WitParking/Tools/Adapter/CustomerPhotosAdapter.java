/*
 * Feeds a RecyclerView of photos, each drawn with its tag labels and an optional delete icon.
 * setImages copies the given list and, when adding is allowed and the count is under the limit,
 * appends a blank ImageItem that bind draws as an add tile. Item taps reach the registered
 * listener with the item's position, or IMAGE_ITEM_ADD for the add tile, while the delete icon
 * opens a confirmation dialog. The context passed in must be an Activity, since image loading and
 * the dialogs cast it.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetia.photoeditors.bean.ImageItem;
import com.bravetia.photoeditors.bean.TagObj;
import com.bravetia.photoeditors.view.ImagePicker;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Diglog.RemindDialag;
import com.calmebex.WitParking.Tools.ImgPickerManager.ImgPickerLoaderManager;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.View.TagPhoto.TagListViewPhoto;
import com.calmebex.WitParking.Tools.View.TagPhoto.TagPhoto;

import java.util.ArrayList;
import java.util.List;

public class CustomerPhotosAdapter extends RecyclerView.Adapter<CustomerPhotosAdapter.SelectedPicViewHolder> {
    private List<ImageItem> mData;
    /**
     * Position reported to the listener when the add tile is tapped; real items report indices
     * from 0.
     */
    private int IMAGE_ITEM_ADD = -1;

    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    /**
     * True when the last entry of mData is the placeholder add tile; only setImages sets it, and
     * getImages and bind rely on it matching mData.
     */
    private boolean isAdded;
    private boolean isShowAdd;
    private int maxImgCount;
    private String Type = "";

    public CustomerPhotosAdapter(Context mContext, Fragment callBackRefresh, List<ImageItem> data, boolean isShowAdd, int maxImgCount, String Type) {
        this.mContext = mContext;
        this.callBackRefresh = callBackRefresh;
        this.maxImgCount = maxImgCount;
        this.isShowAdd = isShowAdd;
        mInflater = LayoutInflater.from(mContext);
        this.Type = Type;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The copy keeps later changes to the caller's list out of the adapter. At this point
     * getItemCount counts only real images, so with maxImgCount 3, two images give three rows
     * ending in the add tile, while three images give no tile.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        if (isShowAdd && getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * With an add tile present, returns a new list without it; otherwise returns mData itself, so
     * edits to the result change the adapter's data with no notify call.
     */
    public List<ImageItem> getImages() {
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_del_image_photo,
                parent, false));
    }

    private Fragment callBackRefresh;

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView deleteIcon;
        /**
         * Position reported on an item tap, fixed at bind time; IMAGE_ITEM_ADD for the add tile.
         */
        private int clickPosition;
        private ImageView iv_img;
        private TagListViewPhoto titleStr;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            deleteIcon = (ImageView) view.findViewById(R.id.deleteIcon);
            titleStr = view.findViewById(R.id.titleStr);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The add tile is the last row only while isAdded is set; it shows the add picture and
            // no delete icon.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.add_picture);
                clickPosition = IMAGE_ITEM_ADD;
                deleteIcon.setVisibility(View.GONE);
            } else {

                // Items without a local path are loaded by image id through
                // ImgPickerLoaderManager; items with a path go through the picker's image loader.
                if (item.getImagePath() == null) {
                    new ImgPickerLoaderManager(mContext, true, R.drawable.pic_off).showImages(iv_img, item.getImageId(), "");
                } else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.getImagePath(), iv_img, 0, 0);
                }
                clickPosition = position;
                // In editable mode the delete icon gets a listener bound to this row's position.
                if (isShowAdd) {
                    deleteIcon.setVisibility(View.VISIBLE);
                    deleteIcon.setOnClickListener(new DelImgClickListener(position));
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }

            }
            // The item's isHide flag decides the delete icon's final visibility, overriding the
            // choice made above in both branches.
            if (item.isHide()) {
                deleteIcon.setVisibility(View.VISIBLE);
            } else {
                deleteIcon.setVisibility(View.GONE);
            }

            titleStr.setVisibility(View.VISIBLE);
            // Old tag views are removed first because a holder can be bound again for its row.
            titleStr.removeAllViews();
            List<TagPhoto> titleList = new ArrayList<>();
            for (int i = 0; i < item.getTags().size(); i++) {
                TagPhoto tag = new TagPhoto();
                tag.setChecked(true);
                // A tag with empty text hides the whole tag row, though an untitled tag is still
                // added to the list.
                if (((TagObj) item.getTags().get(i)).getText().equals("")) {
                    titleStr.setVisibility(View.GONE);
                } else {
                    tag.setTitle(((TagObj) item.getTags().get(i)).getText());
                }
                titleList.add(tag);
            }
            titleStr.setTags(titleList);
            titleStr.postInvalidate();


        }

        /**
         * Forwards the stored clickPosition rather than the adapter position, so the value is the
         * one fixed by the last bind.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    private TagListViewPhoto titleStr;

    /**
     * Asks for confirmation before deleting the photo at the position captured when the row was
     * bound.
     */
    private class DelImgClickListener implements View.OnClickListener {
        private int position;

        public DelImgClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final RemindDialag dialag = new RemindDialag((Activity) mContext, R.style.loading_dialog, "提示", "是否删除这张照片", true, true, "取消", "确定");
            dialag.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialag.Dismiss();
                    // Dismisses the dialog, then shows a retry toast when no network is available.
                    if (NetWork.isNetworkAvailable((Activity) mContext)) {
                    } else {
                        ProjectUtil.showShort(mContext, "请检查网络后重试");
                    }
                }
            });
        }
    }
}
