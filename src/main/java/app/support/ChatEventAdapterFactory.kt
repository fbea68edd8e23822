/*
 * Supplies a ChatEventDtoAdapter built with the given mapper when the requested type's raw class
 * is ChatEventDto, and returns null for every other type so other factories can handle it.
 */
package app.support

import app.json.AdapterFactory
import app.json.JsonMapper
import app.util.RawTypes

import com.squareup.moshi.JsonAdapter

import io.getstream.chat.android.client.api2.model.dto.ChatEventDto

import java.lang.reflect.Type

class ChatEventAdapterFactory : AdapterFactory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: JsonMapper): JsonAdapter<*>? {
        val rawType = RawTypes.getRawType(type);
        return if (rawType == ChatEventDto::class.java) {
            ChatEventDtoAdapter(moshi);
        } else {
            null;
        };
    }
}
