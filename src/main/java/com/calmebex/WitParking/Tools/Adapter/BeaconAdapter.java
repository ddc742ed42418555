/*
 * Shows scanned AltBeacon beacons in a ListView-style list. Each row is a view-binding layout
 * filled with the beacon's name, signal strength, three identifiers, address and estimated
 * distance. The adapter holds the list by reference and replaces it wholesale through setDatas,
 * which also tells the attached view to redraw.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calmebex.WitParking.databinding.ItemBeaconBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;

public class BeaconAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private List<Beacon> mDatas;

    public BeaconAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
    }

    /**
     * The given list is stored by reference, so later changes to it show on the next redraw. It
     * must not be null, because getCount calls size on it.
     */
    public BeaconAdapter(Context context, List<Beacon> devices) {
        mDatas = devices;
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<Beacon> mDatas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemBeaconBinding binding;
        // A recycled row is rebound to its existing views instead of inflating a new layout, so
        // scrolling reuses row objects.
        if (convertView == null) {
            binding = ItemBeaconBinding.inflate(mInflater, parent, false);
            view = binding.getRoot();
        } else {
            binding = ItemBeaconBinding.bind(convertView);
            view = convertView;
        }
        Beacon data = mDatas.get(position);

        binding.deviceName.setText(data.getBluetoothName());
        binding.rssi.setText(String.format(Locale.CHINESE,"RSSI:%d",data.getRssi()));
        // The first three identifiers fill the UUID, major and minor fields, each using the
        // identifier's own string form.
        binding.uuid.setText(String.format("UUID:%s",data.getId1().toString()));
        binding.major.setText(data.getId2().toString());
        binding.minor.setText(data.getId3().toString());
        binding.mac.setText(String.format("MAC:%s",data.getBluetoothAddress()));
        //保留两位小数
        DecimalFormat df = new DecimalFormat("0.00");
        String sDistance = df.format(data.getDistance());//返回的是String类型的
        binding.distance.setText(String.format("DISTANCE:\t\t%s",sDistance));

        return view;
    }

}
