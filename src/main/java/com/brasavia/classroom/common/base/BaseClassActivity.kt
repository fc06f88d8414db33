/*
 * Passes the layout through to BaseActivity and fixes both of its flags to true.
 */
package com.brasavia.classroom.common.base

import com.drabelia.mkbase.base.BaseActivity

abstract class BaseClassActivity(layout: Int = 0) : BaseActivity(layout, true, true)
