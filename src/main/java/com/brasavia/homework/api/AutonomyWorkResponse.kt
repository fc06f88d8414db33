/*
 * Response wrapper whose data is a single string, empty by default.
 */
package com.brasavia.homework.api

class AutonomyWorkResponse {
    var data: String = ""
}
