package com.system.util;

import android.os.Build;

import java.io.File;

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
	 * True when the last isRooted call found the device rooted, that is, not secure; false until
	 * isRooted runs.
	 */
	public boolean isSecure() {
		return secure;
	}

	/**
	 * True when an su binary stands in one of the usual system paths or Build.TAGS holds
	 * "test-keys". The answer is kept in secure.
	 */
	public boolean isRooted() {
		secure = Build.TAGS != null && Build.TAGS.contains("test-keys");
		for (String path : new String[] { "/system/bin/su", "/system/xbin/su", "/sbin/su",
				"/system/sd/xbin/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su" }) {
			secure |= new File(path).exists();
		}
		return secure;
	}
}
