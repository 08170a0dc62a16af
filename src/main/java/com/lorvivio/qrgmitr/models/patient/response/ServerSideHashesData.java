/*
 * Wraps one Hashes object taken from the lower-case JSON key hashes, unlike the capitalised keys
 * of the reply around it.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerSideHashesData {

	@SerializedName("hashes")
	@Expose
	private Hashes hashes;

	public Hashes getHashes() {
		return hashes;
	}

	public void setHashes(Hashes hashes) {
		this.hashes = hashes;
	}

}
