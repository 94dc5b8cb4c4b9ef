/*
 * Asks the MdidSdkHelper SDK for device advertising identifiers and reports them through the a_2
 * callback given to the constructor. a(Context) starts the SDK with this object as listener and
 * turns the returned code into a supported flag. The SDK then calls OnSupport, which joins OAID,
 * VAID and AAID with "|" (empty text for any null, "||" with no supplier) and hands that string
 * and the flag to the callback.
 */
package io.dcloud.common.b;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class a implements IIdentifierListener{
    public interface a_2 {
        public void a(String oaid, boolean isSupported);
    }
    private a_2 a;

    public a(a_2 callback) {
        this.a = callback;
    }

    /**
     * 判断设备是否支持OAID
     * @param context
     * @return true 代表支持，false代表不支持
     */
    public boolean a(Context context) {
        boolean isSupport = true;
        long start = System.currentTimeMillis();

        int result = b(context);

        long time = System.currentTimeMillis() - start;

        // 1008611、1008612、1008613、1008615 视为不支持
        isSupport = result != 1008612
        && result != 1008613
        && result != 1008611
        && (result == 1008614 || result != 1008615);

        return isSupport;
    }

    private int b(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt,true,this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        StringBuilder sb = new StringBuilder();
        if(_supplier == null){
            sb.append("||");
        }else{
            sb.append(_supplier.getOAID() == null ? "" : _supplier.getOAID()).append("|")
                    .append(_supplier.getVAID() == null ? "" : _supplier.getVAID()).append("|")
                    .append(_supplier.getAAID() == null ? "" : _supplier.getAAID());
            // Shut down only after all three getters have been read.
            _supplier.shutDown();
        }
        // With no callback the joined string is dropped.
        if(a != null) {
            a.a(sb.toString(), isSupport);
        }
    }
}
