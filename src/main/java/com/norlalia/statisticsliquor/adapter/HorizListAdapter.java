/*
 * Shows each HostData entry as one text cell with the entry's name. Entries whose tag flag is set
 * are drawn with white text on the theme color. A null list gives zero cells.
 */
package com.norlalia.statisticsliquor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.bean.HostData;

import java.util.ArrayList;

public class HorizListAdapter extends BaseAdapter {
    Context context;
    /**
     * getCount and getView read this field on every call, so they always use whatever list is
     * assigned to it at that moment.
     */
    public ArrayList<HostData> secondData;

    public HorizListAdapter(Context context, ArrayList<HostData> secondData) {
        this.context = context;
        this.secondData = secondData;
    }

    @Override
    public int getCount() {
        return secondData != null ? secondData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call and the passed-in view is never reused. The
        // highlight set below therefore can never carry over to an entry whose tag is false.
        View itemView = LayoutInflater.from(context).inflate(R.layout.horiz_list_item_layout, null);
        TextView tag = itemView.findViewById(R.id.tag);
        if (secondData.get(i).tag) {
            tag.setTextColor(context.getResources().getColor(R.color.white));
            tag.setBackgroundColor(context.getResources().getColor(R.color.theme));
        }
        tag.setText(secondData.get(i).name);
        return itemView;
    }
}
