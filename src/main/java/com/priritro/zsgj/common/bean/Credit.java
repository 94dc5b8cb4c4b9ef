/*
 * Carries credit, score and sign values; the has_signed key fills hasSign.
 */
package com.priritro.zsgj.common.bean;

import java.io.Serializable;

import support.json.annotations.SerializedName;

public class Credit implements Serializable {
	public int credit;
	public int score;
	@SerializedName("has_signed")
	public boolean hasSign;
	public int sign_remain;

}
