package com.seltavex.compentservice.service;

/**
 * Used by ServiceFactory while no IIcveService is registered.
 */
public class EmptyIcveService implements IIcveService {
}
