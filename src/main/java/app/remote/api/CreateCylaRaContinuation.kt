/*
 * Sends the name, optional speaker cap and room type as one createCylaRa request.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.CreateCylaRaRequest

suspend fun GuestTimerRepository.createCylaRa(name: String, maxSpeakers: Int?, roomType: Int) =
    api.createCylaRa(CreateCylaRaRequest(name, maxSpeakers, roomType))
