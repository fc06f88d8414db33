/*
 * Connection state for an established link, holding the pen's cloud record.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

class ConnectSuccess(cloud: PenCloudDevice) : ConnectState(cloud)
