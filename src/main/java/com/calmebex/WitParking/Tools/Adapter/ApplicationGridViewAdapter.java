/*
 * Feeds a grid from a list of MenusObj, one cell per entry, with the icon from its img resource
 * and the label from menu_name. A cell is inflated only when the grid offers no recycled view, and
 * its views are then looked up through ApplicationGridViewHolder.get.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.MenusObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.ApplicationGridViewHolder;

import java.util.List;

/**
 * 首页服务菜单网格的适配器：每格一个图标和菜单名
 */
public class ApplicationGridViewAdapter extends BaseAdapter {

    private final List<MenusObj> list;

    public ApplicationGridViewAdapter(List<MenusObj> list) {
        // The list is held by reference, not copied, so changes to it appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with false gives the cell the grid's layout params without
            // attaching it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_grid, parent, false);
        }
        ImageView icon = ApplicationGridViewHolder.get(convertView, R.id.iv_application_icon);
        TextView name = ApplicationGridViewHolder.get(convertView, R.id.tv_application_name);
        MenusObj menu = list.get(position);
        icon.setImageResource(menu.img);
        name.setText(menu.menu_name);
        return convertView;
    }
}
