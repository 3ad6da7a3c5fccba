/*
 * Lists saved QR history entries in a RecyclerView, showing each entry's payee name, ID and
 * amount. Tapping a row passes through a time-based debounce, copies that entry's fields into
 * Temp's static fields, sets fromAdapter and opens QrcodeActivity, which takes its values from
 * Temp rather than from intent extras.
 */
package com.pi.upiqrcodegenerator.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Dashboard.QrcodeActivity;
import com.pi.upiqrcodegenerator.Model.QRHistory;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;

public class HistoryAdaptor extends RecyclerView.Adapter<HistoryAdaptor.MyViewHolder> {

    public String qrCodeURL = "";
    private Context context;
    private ArrayList<QRHistory> recentList = new ArrayList<>();
    /**
     * Set to the same list object as recentList in the constructor, and this list is the one used
     * for the count and the binding.
     */
    private ArrayList<QRHistory> arrayListFiltered = new ArrayList<>();
    private boolean isExecuting = false;

    public HistoryAdaptor() {

    }

    public HistoryAdaptor(Context context, ArrayList<QRHistory> recentList) {
        this.context = context;
        this.recentList = recentList;
        this.arrayListFiltered = recentList;

    }

    /**
     * Debounce gate: the first call sets isExecuting and schedules a reset after
     * StringUtils.click_time_validation milliseconds, and any call before that reset returns
     * false, so a double tap opens the activity only once.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            // A Handler built this way posts to the looper of the calling thread, which is the
            // main thread when called from a click.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isExecuting = false;
                }
            }, StringUtils.click_time_validation);
            return true;
        }
    }

    @Override
    public int getItemCount() {

        // Without a list, such as after the no-argument constructor, the adapter reports zero rows
        // instead of throwing.
        if (arrayListFiltered == null) {
            return 0;
        } else {
            return arrayListFiltered.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvPayeeName.setText(arrayListFiltered.get(position).getPayeeName());
        holder.tvPayeeID.setText(arrayListFiltered.get(position).getPayeeId());
        holder.tvPayeeAmount.setText(arrayListFiltered.get(position).getPayeeAmount());

        holder.llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound, and the entry is read from the
                // list when the row is clicked.
                if (checkValidation()) {
                    Temp.UPI_Payee_Name = arrayListFiltered.get(position).getPayeeName();
                    Temp.UPI_Payee_ID = arrayListFiltered.get(position).getPayeeId();
                    Temp.UPI_Payment = arrayListFiltered.get(position).getPayeeAmount();
                    Temp.UPI_Comment = arrayListFiltered.get(position).getPayeeComments();
                    // Set together with the payee fields before the activity starts, because
                    // QrcodeActivity receives no extras and depends on these shared values.
                    Temp.fromAdapter = true;
                    Intent intent = new Intent(context, QrcodeActivity.class);
                    context.startActivity(intent);
                }

            }
        });


    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_historydata_view, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPayeeName, tvPayeeID, tvPayeeAmount;
        public ImageView ivQR;
        public LinearLayout llItemView;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPayeeName = itemView.findViewById(R.id.tv_payeeName);
            tvPayeeID = itemView.findViewById(R.id.tv_payee_id);
            tvPayeeAmount = itemView.findViewById(R.id.tv_payee_amount);
            ivQR = itemView.findViewById(R.id.iv_qr);
            llItemView = itemView.findViewById(R.id.ll_itemview);

        }
    }

}
