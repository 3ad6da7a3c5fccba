/*
 * Shows the saved payees in a list that can be searched by name, and acts on each row. A tap opens
 * MainActivity with that payee, and a long press reveals a "set as default" option on one row. The
 * delete option removes the payee from the database on a disk thread and then from the lists on
 * the UI thread. Rows are bound from arrayListFiltered, while payDetailsList and the per-row
 * isVisible flags are handed back to PaymentActivity after each change, so the Context given must
 * be a PaymentActivity.
 */
package com.pi.upiqrcodegenerator.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.Dashboard.PaymentActivity;
import com.pi.upiqrcodegenerator.Database.AppExecutors;
import com.pi.upiqrcodegenerator.Database.Payment;
import com.pi.upiqrcodegenerator.Database.PaymentDatabase;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdaptor extends RecyclerView.Adapter<PaymentAdaptor.MyViewHolder> implements Filterable {
    public int checkedPosition = -1;
    /**
     * Debounce flag: set by checkValidation and cleared by a delayed Handler task, so taps that
     * come close together are ignored.
     */
    public boolean isExecuting = false;
    public SharedPreferences sharedpreferences;
    final Context context;
    final PaymentDatabase mPayDb;
    final PrefManager prefManager;
    /**
     * Rows are bound from this list. It is the same list object as payDetailsList until a search
     * publishes a new list.
     */
    List<Payment> arrayListFiltered = new ArrayList<>();
    /**
     * One flag per row; true shows that row's default option. After a long press only that row's
     * flag is true.
     */
    List<Boolean> isVisible = new ArrayList<>();
    private List<Payment> payDetailsList = new ArrayList<>();

    public PaymentAdaptor(Context context, List<Payment> payDetailsList, List<Boolean> isVisible) {
        this.context = context;
        this.payDetailsList = payDetailsList;
        arrayListFiltered = payDetailsList;
        this.isVisible = isVisible;
        mPayDb = PaymentDatabase.getInstance(context);
        prefManager = new PrefManager(context);
        sharedpreferences = context.getSharedPreferences(StringUtils.mypreference, Context.MODE_PRIVATE);
    }

    /**
     * Returns true only for the first call in each click_time_validation window. For example, a
     * second tap inside the window finds isExecuting set and returns false, and nothing runs. The
     * Handler posts to the looper of the calling thread, which for click listeners is the main
     * thread.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExecuting = false;
            }
        }, StringUtils.click_time_validation);
        return true;
    }

    public Filter getFilter() {
        return new Filter() {
            // Runs on the Filter's worker thread. The payee name must contain the query, ignoring
            // case, so "ra" matches both "Ravi" and "Kiran". An empty or null query returns
            // payDetailsList itself, not a copy.
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<Payment> arrayList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = payDetailsList.size();
                    filterResults.values = payDetailsList;
                } else {
                    for (Payment payment : payDetailsList) {
                        if (payment.getpayeeName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            arrayList.add(payment);
                        }
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                }
                return filterResults;
            }

            // Runs on the UI thread: it swaps in the matching list and rebinds every row.
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                arrayListFiltered = (ArrayList) filterResults.values;
                notifyDataSetChanged();
                arrayListFiltered.size();
            }
        };
    }

    public int getItemCount() {
        // A null list is shown as an empty list.
        if (arrayListFiltered == null) {
            return 0;
        }
        return arrayListFiltered.size();
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paymentdata_view, viewGroup, false));
    }

    /**
     * The position i indexes both arrayListFiltered and isVisible, so the two lists must stay the
     * same length and order.
     */
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        for (int i2 = 0; i2 < isVisible.size(); i2++) {
            if (isVisible.get(i)) {
                myViewHolder.defaultView.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.defaultView.setVisibility(View.GONE);
            }
        }
        myViewHolder.tvPayeeName.setText(arrayListFiltered.get(i).getpayeeName());
        myViewHolder.tvPayeeId.setText(arrayListFiltered.get(i).getpayeeId());
        // The tick icon is shown only when both the saved id and the saved name match this row. If
        // no default is saved, the icon's visibility is left as it is.
        if (prefManager.isDefault()) {
            String defaultID = prefManager.getDefaultID(StringUtils.defaultID);
            String defaultName = prefManager.getDefaultName(StringUtils.defaultNAME);
            if (defaultID.equals(arrayListFiltered.get(i).getpayeeId()) && defaultName.equals(arrayListFiltered.get(i).getpayeeName())) {
                myViewHolder.ivDefault.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivDefault.setVisibility(View.GONE);
            }
        }
        // A debounced tap hides every default option and records the payee in Temp. It then opens
        // MainActivity with the payee in the "Name" and "ID" extras and finishes PaymentActivity
        // with finishAffinity.
        myViewHolder.cvItemview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (checkValidation()) {
                    myViewHolder.defaultView.setVisibility(View.GONE);
                    for (int i = 0; i < isVisible.size(); i++) {
                        isVisible.set(i, false);
                    }
                    notifyDataSetChanged();
                    // The text views hold the values this row was bound with.
                    Temp.UPI_Payee_Name = myViewHolder.tvPayeeName.getText().toString();
                    Temp.UPI_Payee_ID = myViewHolder.tvPayeeId.getText().toString();
                    StringUtils.isFromIntro = true;
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("Name", Temp.UPI_Payee_Name);
                    intent.putExtra("ID", Temp.UPI_Payee_ID);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ((PaymentActivity) context).finishAffinity();
                }
            }
        });
        // Only row i keeps its flag. For example, a long press on row 1 of three gives [false,
        // true, false]. Returning true consumes the press, so the tap listener does not also fire.
        myViewHolder.cvItemview.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                for (int i1 = 0; i1 < isVisible.size(); i1++) {
                    isVisible.set(i1, i == i1);
                }
                myViewHolder.defaultView.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                return true;
            }
        });
        // Saves this row's id and name as the default in PrefManager, then hides every row's
        // option.
        myViewHolder.defaultView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                prefManager.setDefault(true);
                prefManager.setdDefaultID(StringUtils.defaultID, myViewHolder.tvPayeeId.getText().toString());
                prefManager.setdDefaultName(StringUtils.defaultNAME, myViewHolder.tvPayeeName.getText().toString());
                myViewHolder.defaultView.setVisibility(View.GONE);
                for (int i = 0; i < isVisible.size(); i++) {
                    isVisible.set(i, false);
                }
                notifyDataSetChanged();
                // The full list is handed on, so an active search never replaces it.
                ((PaymentActivity) context).updatePaymentData(payDetailsList.size(), payDetailsList, isVisible);
            }
        });
        myViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (checkValidation()) {
                    // The row's position now, not the one it was bound at: rows below a removed
                    // one move up before they are bound again.
                    final int position = myViewHolder.getBindingAdapterPosition();
                    myViewHolder.defaultView.setVisibility(View.GONE);
                    for (int i = 0; i < isVisible.size(); i++) {
                        isVisible.set(i, false);
                    }
                    notifyDataSetChanged();
                    // The database delete runs on the disk executor. The list changes are posted
                    // back to the UI thread because RecyclerView must be notified there.
                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                        public void run() {
                            try {
                                // The row is looked up in the displayed list, so under a search
                                // the id comes from the filtered rows.
                                int paymentID = arrayListFiltered.get(position).getId();
                                mPayDb.paymentDao().deteleById(paymentID);
                                Log.e("PaymentAdapter++", "Payment--Detele_ID:" + paymentID);
                                ((PaymentActivity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (prefManager.isDefault()) {
                                            String defaultID = prefManager.getDefaultID(StringUtils.defaultID);
                                            String defaultName = prefManager.getDefaultName(StringUtils.defaultNAME);
                                            if (defaultID.equals(arrayListFiltered.get(position).getpayeeId())) {
                                                defaultName.equals(arrayListFiltered.get(position).getpayeeName());
                                            }
                                        }
                                        // Under a search the row leaves the full list too, which
                                        // is the one handed on.
                                        payDetailsList.remove(arrayListFiltered.remove(position));
                                        // Removing the same index keeps isVisible aligned with the
                                        // rows.
                                        isVisible.remove(position);
                                        // Only the removed row is animated out. The rows below it
                                        // keep their old bound positions until they are rebound.
                                        notifyItemRemoved(position);
                                        // Every remaining flag is cleared, so no default option
                                        // stays open after a delete.
                                        for (int i = 0; i < arrayListFiltered.size(); i++) {
                                            isVisible.set(i, false);
                                        }
                                        ((PaymentActivity) context).updatePaymentData(payDetailsList.size(), payDetailsList, isVisible);
                                    }
                                });
                            } catch (Exception e) {
                                // This catch covers the lookup and the database delete only. The
                                // UI runnable runs later on the main thread, outside this try.
                                Log.e("PaymentAdapter++", "Exceptions++:" + e);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Any active search result is dropped: the displayed list becomes the full list until the
     * filter runs again.
     */
    public void replaceData(List<Payment> payDetailsList, List<Boolean> isVisible) {
        this.payDetailsList = payDetailsList;
        this.arrayListFiltered = payDetailsList;
        this.isVisible = isVisible;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cvItemview;
        public LinearLayout defaultView;
        public LinearLayout deleteView;
        public ImageView ivDefault;
        public TextView tvPayeeId;
        public TextView tvPayeeName;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvPayeeName = view.findViewById(R.id.tv_payeeName);
            defaultView = view.findViewById(R.id.ll_default_view);
            tvPayeeId = view.findViewById(R.id.tv_payeeId);
            ivDefault = view.findViewById(R.id.iv_default);
            deleteView = view.findViewById(R.id.ll_delete);
            cvItemview = view.findViewById(R.id.cv_itemview);
        }
    }
}
