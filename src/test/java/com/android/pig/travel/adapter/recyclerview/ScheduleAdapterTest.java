/*
 * Checks that ScheduleAdapter.arrangeSchedule keeps the places in their given order and puts
 * between each neighbouring pair the traffic item whose origin and destination match that pair, or
 * a placeholder when none matches. The shape helper renders the adapter's items as text: place
 * ids, (from>to) for traffic, (?) for anything else. A drag is simulated by single-step onItemMove
 * calls followed by onItemChanged at the drop position.
 */
package com.android.pig.travel.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.pig.travel.module.PlaceItem;
import com.android.pig.travel.module.ScheduleItem;
import com.android.pig.travel.module.TrafficItem;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.TrafficInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A day's schedule: places in order, each pair joined by its traffic or by a placeholder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleAdapterTest {

    private static PlaceItem place(String id) {
        return new PlaceItem(new MapAddressItem.Builder().placeId(id).name(id).build());
    }

    private static TrafficItem traffic(String from, String to) {
        return new TrafficItem(new TrafficInfo.Builder().originPlaceId(from).destinationPlaceId(to).build());
    }

    private static String shape(ScheduleAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (ScheduleItem item : adapter.getItems()) {
            // Item type 1 prints the place id and type 2 is read as TrafficInfo; any other type
            // prints (?).
            if (item.getItemType() == 1) {
                sb.append(item.getPlaceId());
            } else if (item.getItemType() == 2) {
                TrafficInfo info = (TrafficInfo) item.getData();
                sb.append('(').append(info.originPlaceId).append('>').append(info.destinationPlaceId).append(')');
            } else {
                sb.append("(?)");
            }
        }
        return sb.toString();
    }

    @Test
    public void placesAreJoinedByTheirTrafficAndReorderedOnDrop() {
        ScheduleAdapter adapter = new ScheduleAdapter(RuntimeEnvironment.getApplication());
        // Trace: A>B sits between A and B, no item joins B to C so that pair gets (?), C>A is left
        // out because C does not directly precede A here, and X>Y matches no pair at all.
        adapter.arrangeSchedule(Arrays.<ScheduleItem>asList(
                place("A"), traffic("C", "A"), place("B"), place("C"), traffic("A", "B"), traffic("X", "Y")));
        assertEquals("A(A>B)B(?)C", shape(adapter));

        // Dragging C to the top and dropping it arranges the places anew: A to B keeps its traffic,
        // C to A gets a placeholder.
        adapter.onItemMove(4, 3);
        // Joining items hold positions too, so C starts at index 4 of A,(A>B),B,(?),C and each
        // call moves it one slot up until it reaches 0.
        adapter.onItemMove(3, 2);
        adapter.onItemMove(2, 1);
        adapter.onItemMove(1, 0);
        // The expected text keeps A>B because A and B are still adjacent, and C>A, discarded when
        // the schedule was first arranged, does not come back for the new C to A pair.
        adapter.onItemChanged(0);
        assertEquals("C(?)A(A>B)B", shape(adapter));
    }
}
