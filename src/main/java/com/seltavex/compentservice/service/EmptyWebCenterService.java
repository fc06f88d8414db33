package com.seltavex.compentservice.service;

/**
 * Used by ServiceFactory while no IWebCenterService is registered.
 */
public class EmptyWebCenterService implements IWebCenterService {
}
