/*
 * Holds a single string payload, which is empty until it is assigned.
 */
package com.drabelia.tchlogin.auth.response

class AuthResponse {
    var data: String = ""
}
