package com.brasavia.classroom.interaction.interfaces

/**
 * Told when the student changes an answer in a respond view.
 */
fun interface IRespondChangeListener {
    fun onRespondChanged()
}
