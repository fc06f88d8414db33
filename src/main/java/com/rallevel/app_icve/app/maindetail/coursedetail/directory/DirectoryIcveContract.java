/*
 * Declares the course directory's view and presenter. The presenter loads the module list of a
 * course, then the chapter tree of one module, then the content of one resource cell. Each call
 * has its own success callback on the view.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 课程目录：模块列表、模块下的章节树、打开资源单元。
 */
public interface DirectoryIcveContract {

    interface View extends BaseView {
        void courseChapterSuccess(BeanIcveCourseDetailBase base);

        void getCourseChapterDetailSuccess(BeanDirectoryBase base);

        void getRecourseSuccess(IcveRecourseBase base);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Loads the course detail with its module list for the given course and courseType.
         */
        void getCourseChapter(String courseId, int courseType);

        /**
         * Loads the chapter tree under one module, identified by moduleId within courseId.
         */
        void getCourseChapterDetail(String courseId, String moduleId);

        /** type 为 "1" 取视频，空串取文件 */
        void getRecourse(String cellId, String courseId, String type);
    }
}
