/*
 * RecyclerView adapter for a list of TouristBean.DataBean entries. Each row shows a position
 * number, the expected reward prefixed with ￥, the name, the order count, and the order ratio with
 * a percent sign. The ViewHolder looks up its child views once when it is created, and binding
 * only sets text.
 */
package com.norlalia.statisticsliquor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.bean.TouristBean;
import com.norlalia.statisticsliquor.util.Utils;

import java.util.List;

public class TouristAdapter extends RecyclerView.Adapter<TouristAdapter.ViewHolder> {
    private Context context;
    /**
     * getItemCount calls list.size() without a null check, so this list must not be null.
     */
    private List<TouristBean.DataBean> list;

    public TouristAdapter(Context context, List<TouristBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TouristAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the parent's layout parameters without
        // attaching it, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_shijiebei, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TouristAdapter.ViewHolder viewHolder, final int i) {

        // Position 0 shows no number and every later row shows its own index, so the row at
        // position 3 reads "3".
        if (i == 0) {
            viewHolder.number.setText("");
        } else {
            viewHolder.number.setText(i + "");
        }
        viewHolder.money.setText("￥" + list.get(i).getExpectReward());
        viewHolder.pr_name.setText(list.get(i).getName());
        viewHolder.order_number.setText(list.get(i).getOrderCount() + "");
        // The ratio goes through Utils.doublemultiply and then has "%" appended as text.
        viewHolder.order_roit.setText(Utils.doublemultiply(list.get(i).getOrderRadio()) + "%");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView pr_name;
        TextView order_number;
        TextView order_roit;
        TextView number;
        TextView money;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            pr_name = view.findViewById(R.id.pr_name);
            order_number = view.findViewById(R.id.order_number);
            order_roit = view.findViewById(R.id.order_roit);
            money = view.findViewById(R.id.money);
        }
    }
}
