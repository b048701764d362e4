package com.pelvalix.min.mode;

/**
 * A device install row; the detail callback carries the full record in the same type.
 */
public class DeviceInstall extends DeviceInstallDetail {

    private String projectName;
    private String floorNumber;
    private String ladderNumber;
    private String deviceCode;
    private String deviceAddress;

    public String getProjectName() {
        return projectName;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getLadderNumber() {
        return ladderNumber;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }
}
