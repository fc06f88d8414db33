package com.seltavex.compentservice.service;

/**
 * Used by ServiceFactory while no IUserCenterService is registered.
 */
public class EmptyUserCenterService implements IUserCenterService {
}
