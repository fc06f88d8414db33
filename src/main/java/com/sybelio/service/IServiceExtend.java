package com.sybelio.service;

/**
 * A service that also answers named queries with a value.
 */
public interface IServiceExtend extends IService {
	Object getContent(PostMethodParams params);
}
