/*
 * Connection state while a link is being made, holding the cloud record.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

class Connecting(cloud: PenCloudDevice) : ConnectState(cloud)
