/*
 * Declares a class with no members; only its type says anything to a receiver.
 */
package com.brasavia.lib_schoolmessage.push

class TokenExpiredEvent
