/*
 * Callback that receives a single float, which SensorCenter uses to report a heading in degrees.
 */
package com.calmebex.WitParking.Tools.Utils;

public interface IListener<Float> {
	public void onCall(float angle);
}
