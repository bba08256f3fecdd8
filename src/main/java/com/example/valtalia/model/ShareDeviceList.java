/*
 * Result of a shared-device query: a list of device entries plus an error code and error text.
 */
package com.example.valtalia.model;

import java.util.List;

public final class ShareDeviceList {
    private List deviceList;
    private int errCode;
    private String errInfo;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // deviceList must be non-null and hold only DeviceListItem objects. Each line is the
        // index, a colon and the item's text, followed by a space and a newline.
        for (int i = 0; i < deviceList.size(); i++) {
            builder.append(i).append(":");
            DeviceListItem item = (DeviceListItem) deviceList.get(i);
            builder.append(item.toString()).append(" \n");
        }
        return "ShareDeviceListBean{device_list=" + builder.toString() + ", errcode=" + errCode + ", errinfo='" + errInfo + "'}";
    }
}
