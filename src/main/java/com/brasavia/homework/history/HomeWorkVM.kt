/*
 * Holds the resource list that fragments of one activity share.
 */
package com.brasavia.homework.history

import androidx.lifecycle.ViewModel
import com.brasavia.homework.history.entity.HomeWorkStudentResourceEntity

class HomeWorkVM : ViewModel() {
    var resList = arrayListOf<HomeWorkStudentResourceEntity>()
}
