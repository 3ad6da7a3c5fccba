/*
 * Saves an edit made in the payee dialog: on a background thread it finds the payment row by the
 * old name and id, then updates it with the dialog's text. It then switches to the UI thread to
 * update the header, move the saved default when it pointed at the old payee, and close the
 * dialog.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.widget.EditText;

import com.pi.upiqrcodegenerator.Utils.StringUtils;

 class PayeeUpdateTask implements Runnable {
    private final MainActivity activity;
    private final String id;
    private final String name;
    private final EditText edtName, edtId;

    PayeeUpdateTask(MainActivity activity, EditText edtName, EditText edtId, String id, String name) {
        this.activity = activity;
        this.edtName = edtName;
        this.edtId = edtId;
        this.id = id;
        this.name = name;

    }


    @Override
    public void run() {
        // Updates the row of the payee as it was before the edit; the old id and name also decide
        // whether the default follows.
        int payee_id = activity.mPayDb.paymentDao().getIdOf(name, id);
        activity.mPayDb.paymentDao().updateById(payee_id,edtName.getText().toString(), edtId.getText().toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.nameView.setText(edtName.getText().toString());
                activity.upiIdView.setText(edtId.getText().toString());
                // The default only changes when the old values match it exactly, so editing a
                // payee that is not the default leaves it alone.
                if (activity.prefManager.isDefault()) {
                    String currentID = activity.prefManager.getDefaultID(StringUtils.defaultID);
                    String currentName = activity.prefManager.getDefaultName(StringUtils.defaultNAME);
                    if (currentID.equals(id) && currentName.equals(name)) {
                        activity.prefManager.setdDefaultID(StringUtils.defaultID, edtId.getText().toString());
                        activity.prefManager.setdDefaultName(StringUtils.defaultNAME, edtName.getText().toString());
                    }
                }
                // Checked first because the dialog may already have been dismissed or replaced
                // while the update ran.
                if (activity.updateDialog != null && activity.updateDialog.isShowing())
                    activity.updateDialog.dismiss();
            }
        });
    }

}
