/*
 * ScheduleItem with item type 2, backed by a TrafficInfo. Its title names the travel mode in
 * Chinese, followed by distance and time, and it has no subtitle or place id.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.PoiTrafficType;
import com.obririx.api.business.protobuf.TrafficInfo;

public final class TrafficItem implements ScheduleItem {

    private TrafficInfo trafficInfo;

    public TrafficItem(TrafficInfo info) {
        trafficInfo = info;
    }

    @Override
    public String getTitle() {

        // A null TrafficInfo gives a fixed no-traffic-info message instead of throwing.
        if (trafficInfo == null) {
            return "暂无交通信息";
        }

        // Stays empty for any traffic type not matched below, so the title then starts with a
        // space.
        String mode = "";
        PoiTrafficType type = trafficInfo.trafficType;
        if (type == PoiTrafficType.TYPE_DRIVING) {
            mode = "驾车";
        } else if (type == PoiTrafficType.TYPE_WALKING) {
            mode = "步行";
        } else if (type == PoiTrafficType.TYPE_TRANSIT) {
            mode = "公共交通";
        } else if (type == PoiTrafficType.TYPE_BICYCLING) {
            mode = "自行车";
        }

        // Distance and time are joined with no separator. For example, driving with distance "5km"
        // and time "10分钟" gives "驾车 5km10分钟".
        return mode + " " + trafficInfo.distance + trafficInfo.time;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getPlaceId() {
        return null;
    }

    @Override
    public Object getData() {
        return trafficInfo;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
