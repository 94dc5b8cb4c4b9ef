/*
 * A write-only holder: callers fill the six device strings through the setters, and since there
 * are no getters the values are read only by code that serializes the fields directly.
 */
package com.priritro.zsgj.common.bean;

/**
 * Device description sent to the server as "device_info"; the JSON keys are the field names.
 */
public class DeviceInfo {
    /**
     * The underscore names stay as they are because each field name is its JSON key, so renaming a
     * field changes what the server receives.
     */
    String os_version;
    String manufacturer;
    String model;
    String cpu_abi;
    String screen;
    String device_id;

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCpu_abi(String cpu_abi) {
        this.cpu_abi = cpu_abi;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
