/*
 * Reads a version header and then a protobuf package fragment from a stream, closing the stream
 * when done.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import java.io.InputStream

fun InputStream.readMetadata(): Pair<ProtoBuf.PackageFragment?, MetadataVersion> = use { stream ->
    val version = MetadataVersion.read(stream)
    // An incompatible version skips parsing and returns null together with the version that was
    // read.
    val metadata = if (version.isCompatible()) {
        val registry = ExtensionRegistryLite.newInstance()
        BuiltInsProtoBuf.registerAllExtensions(registry)
        ProtoBuf.PackageFragment.parseFrom(stream, registry)
    } else {
        null
    }
    metadata to version
}
