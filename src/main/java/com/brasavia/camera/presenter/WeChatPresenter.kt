package com.brasavia.camera.presenter

import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * 图片选择器的界面呈现器（仿微信样式），提示信息沿用选择器默认的 Toast 方式
 */
class WeChatPresenter : IPickerPresenter
