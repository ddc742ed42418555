/*
 * Feeds a ListView of chat messages in which each row shows one Message, either in the toMsg view
 * or the fromMSg view depending on its msgType. The list can be replaced through setDatas or
 * appended to through addMsg, and both call notifyDataSetChanged so the ListView redraws.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calmebex.WitParking.Tools.Bean.Message;
import com.calmebex.WitParking.databinding.ItemMsgBinding;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private List<Message> mDatas;

    public MsgAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
    }

    /**
     * Stores the caller's list as is, so later addMsg calls add into that same list.
     */
    public MsgAdapter(Context context, List<Message> mDatas) {
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<Message> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when messages are inserted before
        // existing ones.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemMsgBinding binding;
        // A new row is inflated only when there is no recycled view; a recycled row is rebound
        // with bind instead.
        if (convertView == null) {
            binding = ItemMsgBinding.inflate(mInflater, parent, false);
            view = binding.getRoot();
        } else {
            view = convertView;
            binding = ItemMsgBinding.bind(view);
        }
        Message msg = mDatas.get(position);
        // Each branch sets both views' visibility because a recycled row keeps the previous
        // message's state. A msgType matching neither branch leaves the row as it was last drawn.
        if (msg.msgType.equals(Message.MsgType.To)) {
            binding.fromMSg.setVisibility(View.GONE);
            binding.toMsg.setVisibility(View.VISIBLE);
            binding.toMsg.setText(msg.content);
        } else if (msg.msgType.equals(Message.MsgType.From)) {
            binding.toMsg.setVisibility(View.GONE);
            binding.fromMSg.setVisibility(View.VISIBLE);
            binding.fromMSg.setText(msg.content);
        }
        return view;
    }

    public void addMsg(Message msg) {
        mDatas.add(msg);
        this.notifyDataSetChanged();
    }

}
