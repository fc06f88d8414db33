/*
 * Single-method callback that receives incoming data as a string, usable as a Kotlin lambda.
 */
package com.brasavia.lib_connect.prot

fun interface IReceiverListener {
    fun onReceiver(data: String)
}
