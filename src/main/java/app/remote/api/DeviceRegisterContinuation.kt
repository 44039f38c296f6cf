/*
 * Wraps deviceToken in a DeviceRegisterRequest and passes it to registerDevice.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.DeviceRegisterRequest

suspend fun deviceRegister(owner: AuthRepository, deviceToken: String) =
        owner.api.registerDevice(DeviceRegisterRequest(deviceToken))
