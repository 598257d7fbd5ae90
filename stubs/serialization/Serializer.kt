// Stand-in for an outside serialization library's serializer type (KSerializer), under the name serialization.Serializer.
package serialization

interface Serializer<T>
