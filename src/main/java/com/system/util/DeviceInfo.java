package com.system.util;

public class DeviceInfo {

	public static DeviceInfo instance = null;

	String manufacturer;
	String hardware;
	String model, apiLevel, androidVersion, board, cpuCore, vendor, gpuVersion;
	boolean secure;

	/**
	 * Creates one shared instance on the first call. Every field stays null until its setter runs.
	 */
	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}

		return instance;
	}

	public void setApiLevel(String apiLevel) {
		this.apiLevel = apiLevel;
	}

	public String getApiLevel() {
		return apiLevel;
	}

	public void setBoard(String board) {
		this.board = board;
	}

	public String getBoard() {
		return board;
	}

	public void setCpuCore(String cpuCore) {
		this.cpuCore = cpuCore;
	}

	public String getCpuCore() {
		return cpuCore;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModel() {
		return model;
	}

	public void setAndroidVersion(String androidVersion) {
		this.androidVersion = androidVersion;
	}

	public String getAndroidVersion() {
		return androidVersion;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getGpuVersion() {
		return gpuVersion;
	}

	public void setGpuVersion(String gpuVersion) {
		this.gpuVersion = gpuVersion;
	}
	
	/**
	 * No setter in this class assigns this field, so it reads false unless code in this package
	 * sets it.
	 */
	public boolean isSecure() {
		return secure;
	}
}
