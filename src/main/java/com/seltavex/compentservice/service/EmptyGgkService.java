package com.seltavex.compentservice.service;

/**
 * Used by ServiceFactory while no IGgkService is registered.
 */
public class EmptyGgkService implements IGgkService {
}
