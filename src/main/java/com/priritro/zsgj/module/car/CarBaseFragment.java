/*
 * Base for car-service fragments: it casts the host activity to CarServiceBasePOIActivity and has
 * a setTxPois hook that does nothing unless a subclass overrides it.
 */
package com.priritro.zsgj.module.car;

import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.module.bus.bean.TxPoi;

import java.util.List;

public class CarBaseFragment extends BaseFragment {

    public CarServiceBasePOIActivity getCarServiceBaseActivity() {
        return (CarServiceBasePOIActivity) getActivity();
    }

    public void setTxPois(List<TxPoi> txPois) {
    }
}
