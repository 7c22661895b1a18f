// Stand-in for the MSA OAID SDK, which no registry serves.
package com.bun.miitmdid.interfaces;

public interface IdSupplier
{
	boolean isSupported();

	String getOAID();

	String getVAID();

	String getAAID();
}
