/*
 * Connection state posted when the pre-connect scan does not find the pen.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

class SearchFailure(cloud: PenCloudDevice) : ConnectState(cloud)
