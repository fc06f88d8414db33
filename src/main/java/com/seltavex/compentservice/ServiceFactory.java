/*
 * Keeps one shared instance that holds the program's service implementations, which are registered
 * through the setters and read through the getters. The instance is created lazily through a
 * static holder class. Getters fall into three groups. The user center and zjy getters replace a
 * missing service with an Empty implementation and store it. The icve, web center, mooc, resource
 * and ggk getters hand out a new Empty object on each call and store nothing. The classroom and
 * face teach getters return whatever was set, which may be null.
 */
package com.seltavex.compentservice;

import com.seltavex.compentservice.service.EmptyGgkService;
import com.seltavex.compentservice.service.EmptyIcveService;
import com.seltavex.compentservice.service.EmptyMoocService;
import com.seltavex.compentservice.service.EmptyResourceService;
import com.seltavex.compentservice.service.EmptyUserCenterService;
import com.seltavex.compentservice.service.EmptyWebCenterService;
import com.seltavex.compentservice.service.EmptyZjyService;
import com.seltavex.compentservice.service.IClassRoomService;
import com.seltavex.compentservice.service.IFaceTeachService;
import com.seltavex.compentservice.service.IGgkService;
import com.seltavex.compentservice.service.IIcveService;
import com.seltavex.compentservice.service.IMoocService;
import com.seltavex.compentservice.service.IResourceService;
import com.seltavex.compentservice.service.IUserCenterService;
import com.seltavex.compentservice.service.IWebCenterService;
import com.seltavex.compentservice.service.IZjyService;

public class ServiceFactory {
    private IUserCenterService mUserCenterService;
    private IZjyService mZjyService;
    private IIcveService mIcveService;
    private IWebCenterService mWebCenterService;
    private IMoocService mMoocService;
    private IResourceService mResService;
    private IClassRoomService mClassRoomService;
    private IFaceTeachService mFaceTeachService;
    private IGgkService mGgkService;

    private ServiceFactory() {

    }

    /**
     * The JVM initializes Inner only when getInstance first reads its field, so the single
     * ServiceFactory is built on first use. Class initialization guarantees it is built only once.
     */
    private static class Inner {
        private static ServiceFactory serviceFactory = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return Inner.serviceFactory;
    }

    public void setUserCenterService(IUserCenterService service) {
        mUserCenterService = service;
    }

    public IUserCenterService getUserCenterService() {
        // The first call made before any registration stores an EmptyUserCenterService, so later
        // calls return that same object until setUserCenterService replaces it.
        if (mUserCenterService == null) {
            mUserCenterService = new EmptyUserCenterService();
        }
        return mUserCenterService;
    }

    public IZjyService getZjyService() {
        // This getter caches the fallback in the same way as getUserCenterService: after the first
        // null check, mZjyService holds the Empty instance.
        if (null == mZjyService) {
            mZjyService = new EmptyZjyService();
        }

        return mZjyService;
    }

    public void setZjyService(IZjyService service) {
        mZjyService = service;
    }

    public IIcveService getIcveService(){
        // Unlike the user center and zjy getters, a null field yields a fresh EmptyIcveService on
        // every call and the field stays null, so two calls return different objects.
        return mIcveService ==null ? new EmptyIcveService() : mIcveService;
    }
    public void setmWebCenterService(IWebCenterService service) {
        mWebCenterService = service;
    }
    public IWebCenterService getIWebCenterService(){
        // This getter pairs with setmWebCenterService. It has no caching, so each call made while
        // nothing is registered builds a new EmptyWebCenterService.
        return mWebCenterService == null ? new EmptyWebCenterService() : mWebCenterService;
    }

    public void setIcveService(IIcveService service){
        mIcveService = service;
    }

    public IMoocService getMoocService(){
        return mMoocService == null ? new EmptyMoocService() : mMoocService;
    }

    public void setMoocService(IMoocService service) {
        mMoocService = service;
    }

    public IResourceService getResService(){
        return mResService == null ? new EmptyResourceService() : mResService;
    }

    public void setResService(IResourceService service) {
        mResService = service;
    }
    public IClassRoomService getClassRoomService() {
        // This getter has no fallback: it returns null until setClassRoomService has been called,
        // so callers must check the result.
        return mClassRoomService;
    }

    public void setClassRoomService(IClassRoomService service) {
        mClassRoomService = service;
    }

    public IFaceTeachService getFaceTeachService() {
        // Like getClassRoomService, this returns null until a service is registered.
        return mFaceTeachService;
    }

    public void setFaceTeachService(IFaceTeachService service) {
        mFaceTeachService = service;
    }

    public IGgkService getGgkService() {
        // Each call made while mGgkService is null creates a new EmptyGgkService and stores
        // nothing.
        return mGgkService == null ? new EmptyGgkService() : mGgkService;
    }

    public void setGgkService(IGgkService service) {
        mGgkService = service;
    }
}
