/*
 * Connection state after the link drops, holding the pen's cloud record.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

class Disconnected(cloud: PenCloudDevice) : ConnectState(cloud)
