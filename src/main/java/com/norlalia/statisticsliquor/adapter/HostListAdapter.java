/*
 * Fills a ranked list of hosts from HostListBean.Data. Each row shows a trend arrow, a rank badge
 * colored by level, the name, and sales and sell count formatted by Format.formatPrice. Row views
 * are recycled through a ViewHolder stored in the view's tag, so every changing field is set again
 * on each bind. One TypefaceUtil, built with the font name intt.otf, styles the two number fields
 * once per newly inflated row.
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
import com.norlalia.statisticsliquor.bean.HostListBean;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;

import java.util.ArrayList;

public class HostListAdapter extends BaseAdapter {
    Context context;
    public ArrayList<HostListBean.Data> data;
    TypefaceUtil tfUtil;
    public HostListAdapter(Context context, ArrayList<HostListBean.Data> data) {
        this.context = context;
        this.data = data;
        // Built once per adapter and shared by all rows, rather than created on each getView call.
        tfUtil=new TypefaceUtil(context,"intt.otf");
    }

    @Override
    public int getCount() {
        return data!=null?data.size():0;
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
        if(view==null){
            holder=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.host_list_item_layout,null);
            holder.lift=view.findViewById(R.id.boult);
            holder.ranking=view.findViewById(R.id.ranking);
            holder.shopName=view.findViewById(R.id.shopName);
            holder.sales=view.findViewById(R.id.sales);
            holder.shopCount=view.findViewById(R.id.shopCount);
            // The font is applied only when the row is first inflated. A recycled view keeps its
            // font, so the reuse branch does not apply it again.
            tfUtil.setTypeface(holder.sales,false);
            tfUtil.setTypeface(holder.shopCount,false);
            // Keeping the holder in the tag lets the else branch get the child views back without
            // calling findViewById again.
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // lift 1 and -1 pick the two arrow icons. Any other value clears the image, so a reused row
        // view does not keep the arrow of the row it showed before.
        if(data.get(i).lift==1){
            holder.lift.setImageResource(R.mipmap.cion2);
        }else if (data.get(i).lift==-1){
            holder.lift.setImageResource(R.mipmap.icon3);
        }else{
            holder.lift.setImageDrawable(null);
        }
        holder.sales.setText(Format.formatPrice(data.get(i).sales,false));
        holder.shopName.setText(data.get(i).name);
        // Levels 1, 2 and 3 get their own badge colors and any other level falls back to gray, so
        // level 7 shows "7" on gray. Every branch sets a color, which repaints a reused badge.
        if (data.get(i).level==1){
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme10));
        }else if (data.get(i).level==2){
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme11));

        }else if (data.get(i).level==3){
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme12));

        }else{
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        // Appending "" passes a string, because setText with a bare int would treat it as a string
        // resource id.
        holder.ranking.setText(data.get(i).level+"");
        holder.shopCount.setText(Format.formatPrice(data.get(i).sellCount,false));
        return view;
    }
    class ViewHolder{
        ImageView lift;
        TextView ranking;
        TextView shopName;
        TextView sales;
        TextView shopCount;
    }
}
