/*
 * A pair of strings set by the constructor and read back through two getters.
 */
package com.system.model;

public class KeyValue {
	
	String key;
	String value;
	
	public KeyValue(String key, String value){
		this.key=key;
		this.value=value;
	}
	
	public String getKey() {
		return key;
	}
	
	public String getValue() {
		return value;
	}
	
}
