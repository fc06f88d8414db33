/*
 * Joins the adapter library's MultiItemEntity with ISelectable into one list item type.
 */
package com.brasavia.pptAssistant.groupmanager.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.pptAssistant.main.bean.ISelectable

interface ISelectableMulti : MultiItemEntity, ISelectable
