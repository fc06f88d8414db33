package com.sybelio.library.storage4h5;

/**
 * localStorage replacement kept in a native database; each call takes and returns JSON.
 */
public interface IH5BridgeInterface {
	String localStorageSet(String param);

	String localStorageGet(String param);

	String localStorageRemove(String param);

	String localStorageClear(String param);
}
