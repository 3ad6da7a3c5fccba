/*
 * Shows history grouped by date. Each row is a date heading with its own nested vertical list of
 * that date's QR entries, built with HistoryAdaptor. The outer list can be read back or replaced
 * through getTasks and setTasks, and replacing it redraws every row.
 */
package com.pi.upiqrcodegenerator.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.upiqrcodegenerator.Model.DateHistory;
import com.pi.upiqrcodegenerator.Model.QRHistory;
import com.pi.upiqrcodegenerator.R;

import java.util.ArrayList;

public class RecentAdaptor extends RecyclerView.Adapter<RecentAdaptor.MyViewHolder> {
    private final Context context;
    /**
     * Holds only the nested adapter made by the most recent bind.
     */
    public HistoryAdaptor adapter;
    public ArrayList<DateHistory> NewrecentList = new ArrayList<>();
    private ArrayList<DateHistory> recentList = new ArrayList<>();
    private ArrayList<QRHistory> arrayListFiltered = new ArrayList<>();

    public RecentAdaptor(Context context, ArrayList<DateHistory> recentList) {
        this.context = context;
        this.recentList = recentList;
    }

    public int getItemCount() {
        if (recentList == null) {
            return 0;
        }
        return recentList.size();
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_view, viewGroup, false));
    }

    /**
     * Each bind creates a new LinearLayoutManager and HistoryAdaptor for the nested list. A date
     * with no entries hides that list and keeps only its heading.
     */
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        myViewHolder.tvDate.setText(recentList.get(i).getsDate());
        if (recentList.get(i).getDateHistory().size() > 0) {
            myViewHolder.rvDateHistoryView.setVisibility(View.VISIBLE);
            myViewHolder.rvDateHistoryView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter = new HistoryAdaptor(context, recentList.get(i).getDateHistory());
            myViewHolder.rvDateHistoryView.setAdapter(adapter);
        } else {
            myViewHolder.rvDateHistoryView.setVisibility(View.GONE);
        }
    }

    public ArrayList<DateHistory> getTasks() {
        // Returns the list object the adapter uses, so changing it changes the rows shown only
        // after a notify call.
        return recentList;
    }

    /**
     * Swaps in the new list and rebinds every row.
     */
    public void setTasks(ArrayList<DateHistory> recentList) {
        this.recentList = recentList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvDateHistoryView;
        public TextView tvDate;

        public MyViewHolder(@NonNull View view) {
            super(view);
            rvDateHistoryView = view.findViewById(R.id.rv_history_data);
            tvDate = view.findViewById(R.id.tv_mDate);
        }
    }
}
