/*
 * Checks that JSON maps the server's snake_case keys onto RealData and that the position comes out
 * in degrees. Also checks that parseArray gives one object per array element, and an empty list
 * rather than an exception for text that is not JSON.
 */
package support.json.my;

import static org.junit.Assert.assertEquals;

import com.priritro.zsgj.module.bus.bean.RealData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONTest {

    @Test
    public void parsesServerNamesAndConvertsMinutesToDegrees() {
        RealData bus = JSON.parseObject(
                "{\"lat\":2430.6,\"lng\":6705,\"bus_no\":\"蒙A1234\",\"station_no\":5}", RealData.class);
        assertEquals("蒙A1234", bus.getBusNo());
        assertEquals(5, bus.getStationNo());
        // Both raw values are read as minutes: 2430.6 / 60 = 40.51 and 6705 / 60 = 111.75.
        assertEquals(40.51, bus.getLatLng().latitude, 1e-9);
        assertEquals(111.75, bus.getLatLng().longitude, 1e-9);
    }

    @Test
    public void parsesEachArrayElementAndYieldsEmptyListForBadText() {
        List<RealData> buses = JSON.parseArray("[{\"bus_no\":\"1\"},{\"bus_no\":\"2\"}]", RealData.class);
        assertEquals(2, buses.size());
        assertEquals("2", buses.get(1).getBusNo());
        assertEquals(0, JSON.parseArray("not json", RealData.class).size());
    }
}
