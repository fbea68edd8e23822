/*
 * Serializable response envelope whose nested payload, like every other field here, defaults to
 * null.
 */
package health.dto

import java.io.Serializable

data  class SetShowHealthApiResponseDto (
    val code:Int?=null,
    val message:String?=null,
    val success:Boolean?=null,
    val setShowHealthDataResponseDto:SetShowHealthDataResponseDto?=null
    ):Serializable
