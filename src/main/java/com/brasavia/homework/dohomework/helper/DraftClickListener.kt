/*
 * Click callback receiving a list of strings and one position.
 */
package com.brasavia.homework.dohomework.helper

interface DraftClickListener {
    fun onClick(list: List<String>, position: Int)
}
