/*
 * Lists provinces by sales from RealTimeDataBean.ProvinceSalesRanks. Each row shows a trend arrow,
 * a rank badge colored by level, the province name, and sales formatted by Format.formatPrice. Row
 * views are reused through a ViewHolder stored in the view tag. A TypefaceUtil built with intt.otf
 * styles the sales field once per newly inflated row.
 */
package com.norlalia.statisticsliquor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.bean.RealTimeDataBean;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;

import java.util.ArrayList;

public class RealTimeListAdapter extends BaseAdapter {
    public ArrayList<RealTimeDataBean.ProvinceSalesRanks> provinceSalesRanks;

    Context context;
    TypefaceUtil tfUtil;
    public RealTimeListAdapter(Context context, ArrayList<RealTimeDataBean.ProvinceSalesRanks> provinceSalesRanks) {
        // The TypefaceUtil only needs the context argument, so creating it before the fields are
        // assigned is fine.
        tfUtil = new TypefaceUtil(context, "intt.otf");
        this.context = context;
        this.provinceSalesRanks = provinceSalesRanks;
    }

    @Override
    public int getCount() {
        return provinceSalesRanks != null ? provinceSalesRanks.size() : 0;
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.real_date_item, null);
            holder.lift = view.findViewById(R.id.boult);
            holder.ranking = view.findViewById(R.id.ranking);
            holder.shopName = view.findViewById(R.id.shopName);
            holder.sales = view.findViewById(R.id.sales);
            // This row has no count column, so only the sales field gets the number font.
            tfUtil.setTypeface(holder.sales, false);
            // Tagging the view with its holder lets recycled rows skip the findViewById calls.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (provinceSalesRanks.get(i).lift == 1) {
            // A lift of 1 shows cion2 and a lift of -1 shows icon3.
            holder.lift.setImageResource(R.mipmap.cion2);
        } else if (provinceSalesRanks.get(i).lift == -1) {
            holder.lift.setImageResource(R.mipmap.icon3);
        }

        holder.sales.setText(Format.formatPrice(provinceSalesRanks.get(i).sales, false));
        holder.shopName.setText(provinceSalesRanks.get(i).name);
        // Levels 1 to 3 map to theme10, theme11 and theme12, and any other level, such as 9, shows
        // on gray. Each branch sets a color, so a reused badge is repainted.
        if (provinceSalesRanks.get(i).level == 1) {
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme10));
        } else if (provinceSalesRanks.get(i).level == 2) {
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme11));

        } else if (provinceSalesRanks.get(i).level == 3) {
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme12));

        } else {
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        // Converting to a string keeps setText from reading the level as a resource id.
        holder.ranking.setText(provinceSalesRanks.get(i).level + "");
        return view;
    }



    class ViewHolder {
        ImageView lift;
        TextView ranking;
        TextView shopName;
        TextView sales;
    }
}
