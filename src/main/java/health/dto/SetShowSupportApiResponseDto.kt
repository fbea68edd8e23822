/*
 * Serializable response envelope whose nested support payload, like every other field, defaults to
 * null.
 */
package health.dto

import java.io.Serializable

data  class SetShowSupportApiResponseDto (
    val code:Int?=null,
    val message:String?=null,
    val success:Boolean?=null,
    val setShowSupportDataResponseDto:SetShowSupportDataResponseDto?=null
    ):Serializable
