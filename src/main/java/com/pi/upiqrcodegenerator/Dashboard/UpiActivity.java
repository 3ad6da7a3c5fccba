/*
 * Checks that a UPI id was typed, keeps it in Temp, marks the first launch done, and starts
 * MainActivity in a new task with the name and id as extras.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.R;

/**
 * Second intro screen: takes the payee's UPI id and opens MainActivity with the name that
 * NameActivity passed on.
 */
public class UpiActivity extends BaseActivity {
    private EditText idView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi);
        idView = findViewById(R.id.edt_id);
        findViewById(R.id.iv_next).setOnClickListener(view -> onClickNext());
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
    }

    private void onClickNext() {
        String id = idView.getText().toString();
        // Only the exact empty string is refused; the error shows on the field and nothing is
        // saved or started.
        if (id.equals("")) {
            idView.setError("Please fill the UPI ID !!");
            return;
        }
        Temp.UPI_Payee_ID = id;
        // The first-launch flag is cleared only after a valid id, so leaving the intro earlier
        // brings it back on the next launch, as HomeScreenActivity reads this flag.
        new PrefManager(this).setFirstTimeLaunch(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Name", getIntent().getStringExtra("Name"));
        intent.putExtra("ID", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Closes this screen and the intro screens beneath it in the task, so back from
        // MainActivity cannot return to them.
        finishAffinity();
    }
}
