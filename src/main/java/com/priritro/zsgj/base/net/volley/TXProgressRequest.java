/*
 * Request that shows a progress dialog while it runs. execute queues the request through the base
 * class and then shows the dialog with dialogString. disMissExecute queues it without showing a
 * dialog. The dialog is dismissed after the response is parsed or when an error is delivered.
 */
package com.priritro.zsgj.base.net.volley;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priritro.zsgj.base.net.result.TXResponse;

import k.daniel.android.util.ProgressDialogHelper;

public class TXProgressRequest extends TXBaseRequest {

    String dialogString;

    public String getDialogString() {
        return dialogString;
    }


    public void setDialogString(String dialogString) {
        this.dialogString = dialogString;
    }

    public TXProgressRequest(String url, Response.ErrorListener listener) {
        super(url, listener);
    }

    public TXProgressRequest(String url) {
        super(url);
    }

    @Override
    public void execute() {
        super.execute();

        ProgressDialogHelper.getInstance().showDialog(dialogString);
    }

    @Override
    public void disMissExecute() {
        super.execute();
    }

    @Override
    protected Response<TXResponse> parseNetworkResponse(NetworkResponse response) {
        // Dismissal happens after parsing and the work-thread callback, still on the network
        // thread; failures there, including a missing class, are only logged.
        Response<TXResponse> txResponseResponse = super.parseNetworkResponse(response);

        try {
            ProgressDialogHelper.getInstance().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.NoClassDefFoundError e) {
            Log.d("TXProgressRequest", e.getMessage());
        }

        return txResponseResponse;
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        // Dismissal comes after the base class has notified both callbacks and shown the error
        // toast.
        ProgressDialogHelper.getInstance().dismiss();
    }
}
