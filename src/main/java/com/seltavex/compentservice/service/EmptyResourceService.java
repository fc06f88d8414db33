package com.seltavex.compentservice.service;

/**
 * Used by ServiceFactory while no IResourceService is registered.
 */
public class EmptyResourceService implements IResourceService {
}
