// Stand-in for the serializer cache of an outside serialization library (kotlinx.serialization's
// class cache), under the names app/ads2/NativeAdBinding.kt uses: SerializerCache, CacheEntry, TypeKey.
package cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import serialization.Serializer

interface SerializerCache<T> {
    fun get(key: KClass<Any>, types: ArrayList<KType>): Result<Serializer<T>?>
}

class CacheEntry<T> {
    val serializers = ConcurrentHashMap<List<TypeKey>, Result<Serializer<T>?>>()
}

data class TypeKey(val type: KType)
