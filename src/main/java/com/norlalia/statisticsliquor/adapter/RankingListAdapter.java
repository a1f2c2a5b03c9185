/*
 * Fills a province ranking list from ProvinceRankBean.Data. Each row shows a trend arrow, a
 * level-colored rank badge, the name, the sales, and storeSum in the count field, with both
 * numbers passed through Format.formatPrice. Rows are recycled through a ViewHolder kept in the
 * view's tag, so each bind rewrites every changing field. The intt.otf typeface, held by a single
 * TypefaceUtil, is applied to the two number fields only when a row is inflated.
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
import com.norlalia.statisticsliquor.bean.ProvinceRankBean;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;

import java.util.ArrayList;

public class RankingListAdapter extends BaseAdapter {
    Context context;
    public ArrayList<ProvinceRankBean.Data> data;
    TypefaceUtil tfUtil;
    public RankingListAdapter(Context context, ArrayList<ProvinceRankBean.Data> data) {
        this.context = context;
        this.data = data;
        // One TypefaceUtil is created here and reused for every row the adapter inflates.
        tfUtil=new TypefaceUtil(context,"intt.otf");
    }

    @Override
    public int getCount() {
        return data!=null? data.size():0;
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
            view=LayoutInflater.from(context).inflate(R.layout.rank_list_item,null);
            holder.lift=view.findViewById(R.id.boult);
            holder.ranking=view.findViewById(R.id.ranking);
            holder.shopName=view.findViewById(R.id.shopName);
            holder.sales=view.findViewById(R.id.sales);
            holder.countTv=view.findViewById(R.id.countTv);
            // Applied only on first inflation, because a recycled row already carries the
            // typeface.
            tfUtil.setTypeface(holder.sales,false);
            tfUtil.setTypeface(holder.countTv,false);
            // The holder lives in the tag so the reuse branch can skip the findViewById lookups.
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        // Lift 1 shows the up arrow and -1 the down arrow. Other values clear it, so a reused row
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
        // Ranks 1 to 3 use the colors theme10, theme11 and theme12, and anything else is gray. For
        // example, level 4 shows "4" on gray. Each branch sets a color, so a reused badge never
        // keeps its old one.
        if (data.get(i).level==1){
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme10));
        }else if (data.get(i).level==2){
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme11));

        }else if (data.get(i).level==3){
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.theme12));

        }else{
            holder.ranking.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        // The level is turned into text first, since setText(int) would look it up as a resource
        // id.
        holder.ranking.setText(data.get(i).level+"");
        // The count column shows storeSum here, not a sell count, and uses the same price
        // formatting as sales.
        holder.countTv.setText(Format.formatPrice(data.get(i).storeSum,false));
        return view;
    }

    class ViewHolder{
        ImageView lift;
        TextView ranking;
        TextView shopName;
        TextView countTv;
        TextView sales;
    }
}
