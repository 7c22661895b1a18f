// Stand-in for the MSA OAID SDK, which no registry serves.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener
{
	void OnSupport(boolean isSupport, IdSupplier supplier);
}
