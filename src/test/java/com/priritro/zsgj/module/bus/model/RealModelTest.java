package com.priritro.zsgj.module.bus.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.bus.bean.RealDetailBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RealModelTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void getsTheRealTimeBusesOfALine() throws Exception {
        AtomicReference<RealDetailBean> got = new AtomicReference<>();
        RealModel<RealDetailBean> model = new RealModel<>(RealDetailBean.class);
        model.setOnComplete(got::set);
        model.requestReal(10, 4);
        TestServer.waitUntil(() -> got.get() != null);
        System.out.println("REAL " + support.json.my.GSON.toJSONString(got.get()));
        assertNotNull(got.get());
    }
}
