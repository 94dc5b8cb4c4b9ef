/*
 * Runs real-time bus position checks and a refused-request check against the local test server
 * under Robolectric. The first test asks RealModel for a line's live buses, then checks each bus
 * against the station list that BusDataHelper reads from the bus database. The second sends a raw
 * TXBaseRequest for an unknown line and expects the server's refusal message in onError. Both
 * tests use TestServer.waitUntil because the replies arrive asynchronously.
 */
package com.priritro.zsgj.module.bus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BusModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.bean.RealData;
import com.priritro.zsgj.module.bus.bean.RealDetailBean;
import com.priritro.zsgj.module.bus.bean.TxBusStation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RealModelTest {

    @BeforeClass
    public static void server() {
        // The server is started once for the class, so every request in the tests has something to
        // reach.
        TestServer.start();
    }

    @Test
    public void theBusesOfALineStandOnItsStretchesOfTheBusDatabase() throws Exception {
        AtomicReference<RealDetailBean> got = new AtomicReference<>();
        RealModel<RealDetailBean> model = new RealModel<>(RealDetailBean.class);
        // The completion callback stores the parsed bean, and the AtomicReference makes it visible
        // to the waiting test thread.
        model.setOnComplete(got::set);
        model.requestReal(10, 4);
        TestServer.waitUntil(() -> got.get() != null);

        BusDataHelper helper = BusDataHelper.getInstance(AppContext.getContext());
        List<TxBusStation> stations = helper.getBusStations(10);
        assertTrue(helper.getBusLineByStationName(stations.get(0).getStationName()).stream().anyMatch(line -> line.getId() == 10));
        List<RealData> buses = got.get().getRealDatas();
        assertFalse(buses.isEmpty());
        for (RealData bus : buses) {
            int no = bus.getStationNo();
            // Station numbers are 1-based: station number no is list index no - 1.
            assertTrue(no >= 1 && no <= stations.size());
            TxBusStation from = stations.get(no - 1);
            // Each bus must lie between its station and the next one. Math.min clamps at the last
            // station: with 20 stations, a bus at no 20 compares index 19 with itself.
            TxBusStation to = stations.get(Math.min(no, stations.size() - 1));
            assertTrue(between(bus.getLat(), from.getLat(), to.getLat()));
            assertTrue(between(bus.getLng(), from.getLng(), to.getLng()));
        }
    }

    @Test
    public void aRefusedRequestReachesOnErrorWithTheServersMessage() {
        AtomicReference<TXResponse> error = new AtomicReference<>();
        TXBaseRequest request = new TXBaseRequest(BusModule.GET_REAL_NEW.getUrl());
        // 999 is a line id the server does not know, which should make it refuse the request.
        request.addData("line_id", 999);
        request.addData("station_no", 1);
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onError(TXResponse response) {
                // Calling super first keeps NetworkCallback's own error handling before the
                // response is recorded.
                super.onError(response);
                error.set(response);
            }
        });
        request.execute();
        TestServer.waitUntil(() -> error.get() != null);
        assertEquals("线路不存在", error.get().getResultMsg());
    }

    private static boolean between(double v, double a, double b) {
        // The 1e-6 margin lets a bus sitting exactly on a station's coordinate pass despite
        // rounding. Taking min and max means the order of a and b does not matter.
        return v >= Math.min(a, b) - 1e-6 && v <= Math.max(a, b) + 1e-6;
    }
}
