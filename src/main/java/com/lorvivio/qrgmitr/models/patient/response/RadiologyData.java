/*
 * Describes one radiology service entry from the server, carrying its name, its id and a checked
 * flag that can also be flipped locally through setChkd.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadiologyData {

	@SerializedName("RadiologyService")
	@Expose
	String radiologyService;
	@SerializedName("FK_RadiologyServiceId")
	@Expose
	int radiologyServiceId;

	/**
	 * Defaults to false through the no-argument constructor, so an entry without an iChecked key
	 * reads as unchecked.
	 */
	@SerializedName("iChecked")
	@Expose
	boolean isChkd = false;


	public RadiologyData() {
	}

	public String getRadiologyService() {
		return radiologyService;
	}

	public int getRadiologyServiceId() {
		return radiologyServiceId;
	}

	public boolean isChkd() {
		return isChkd;
	}

	public void setChkd(boolean chkd) {
		isChkd = chkd;
	}

	public void setRadiologyService(String radiologyService) {
		this.radiologyService = radiologyService;
	}

	public void setRadiologyServiceId(int radiologyServiceId) {
		this.radiologyServiceId = radiologyServiceId;
	}
}
