package com.seltavex.compentservice.service;

/**
 * Service a component module registers with ServiceFactory.
 */
public interface IClassRoomService {
}
