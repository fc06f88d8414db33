package com.sybelio.service;

/**
 * A service registered in ServiceCenterManager that runs named methods for other modules.
 */
public interface IService {
	void revokeMethod(PostMethodParams params);
}
