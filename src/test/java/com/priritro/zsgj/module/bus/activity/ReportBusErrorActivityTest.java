package com.priritro.zsgj.module.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.EditText;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.databinding.ActivityReportBusErrorBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Error reports (job 6): from a line's real-time screen to the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ReportBusErrorActivityTest {

    /**
     * Runs once before any test, so every screen in both tests talks to the same server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Intent lineStation(int lineId, int stationNo) {
        Intent intent = new Intent();
        intent.putExtra(RealDisplayActivity.LINE_ID, lineId);
        intent.putExtra(RealDisplayActivity.STATION_NO, stationNo);
        return intent;
    }

    @Test
    public void aReportFromTheRealTimeScreenReachesTheServer() {
        RealDisplayActivity real = Robolectric.buildActivity(RealDisplayActivity.class, lineStation(10, 4)).setup().get();
        real.reportError();
        // reportError starts the next screen rather than showing it, so its Intent is taken from
        // the shadow's queue of started activities.
        Intent report = shadowOf(real).getNextStartedActivity();
        assertEquals(ReportBusErrorActivity.class.getName(), report.getComponent().getClassName());

        ReportBusErrorActivity page = Robolectric.buildActivity(ReportBusErrorActivity.class, report).setup().get();
        // Any view inside the page's layout is enough for findBinding to return the binding of the
        // whole page.
        ActivityReportBusErrorBinding shown = DataBindingUtil.findBinding(page.findViewById(R.id.tv_error_station));
        // The names arrive asynchronously, so reading the fields before the station text is filled
        // would see empty text.
        TestServer.waitUntil(() -> shown.tvCurrentStation.length() > 0);
        assertEquals("1路", shown.tvBusNumber.getText().toString());
        assertEquals("中心广场", shown.tvCurrentStation.getText().toString());
        page.findViewById(R.id.tv_display_error).performClick();
        Intent lose = shadowOf(page).getNextStartedActivity();
        assertEquals(RealBusLoseErrorActivity.class.getName(), lose.getComponent().getClassName());

        RealBusLoseErrorActivity form = Robolectric.buildActivity(RealBusLoseErrorActivity.class, lose).setup().get();
        ((EditText) form.findViewById(R.id.e_input)).setText("蒙A1005");
        form.findViewById(R.id.tv_set_btn).performClick();
        // The form finishes only after the report has gone through, so waiting for isFinishing
        // waits for the server's reply.
        TestServer.waitUntil(form::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyReportIsRefusedAndAFailedOneKeepsTheForm() {
        RealStationErrorActivity station = Robolectric.buildActivity(RealStationErrorActivity.class, lineStation(10, 4)).setup().get();
        ((EditText) station.findViewById(R.id.e_input)).setText("中心广场");
        ((EditText) station.findViewById(R.id.ed_correct)).setText("  ");
        // A correction made only of spaces is treated as empty, so this click is refused before
        // any request is made.
        station.findViewById(R.id.tv_set_btn).performClick();
        // The toast is read right after the click with no waiting. Its ASCII exclamation mark
        // differs from the full-width one in the lost-bus check below, and both assertions compare
        // the text exactly.
        assertEquals("请输入正确内容!", ShadowToast.getTextOfLatestToast());

        RealBusLoseErrorActivity lose = Robolectric.buildActivity(RealBusLoseErrorActivity.class, lineStation(10, 4)).setup().get();
        lose.findViewById(R.id.tv_set_btn).performClick();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        // A line the server does not know: the server refuses the report and the form stays open.
        RealBusLoseErrorActivity unknown = Robolectric.buildActivity(RealBusLoseErrorActivity.class, lineStation(99, 1)).setup().get();
        ((EditText) unknown.findViewById(R.id.e_input)).setText("蒙A1005");
        unknown.findViewById(R.id.tv_set_btn).performClick();
        TestServer.waitUntil(() -> "线路不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The form still being open is what tells a refusal apart from the success case in the
        // first test, where the form finishes.
        assertFalse(unknown.isFinishing());
    }
}
