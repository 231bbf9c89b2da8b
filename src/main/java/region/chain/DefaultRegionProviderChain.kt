package region.chain

import imds.InstanceMetadataProvider
import platform.DefaultPlatform
import platform.PlatformProvider
import java.io.Closeable

/**
 * Provider for the default AWS region. The region providers in the chain
 * are consulted in the following order:
 *
 * 1. [SystemPropertyRegionProvider]
 * 1. [EnvironmentRegionProvider]
 * 1. [ProfileRegionProvider] (region of the current profile)
 * 1. [ImdsRegionProvider] (region from the instance metadata client)
 */
class DefaultRegionProviderChain(
    platformProvider: PlatformProvider = DefaultPlatform,
    imdsClient: Lazy<InstanceMetadataProvider> = lazy(ImdsClientFactory)
) : RegionProviderChain(
    SystemPropertyRegionProvider(platformProvider),
    EnvironmentRegionProvider(platformProvider),
    ProfileRegionProvider(platformProvider),
    ImdsRegionProvider(imdsClient, platformProvider)
), Closeable {
    /**
     * Providers that are not Closeable are skipped; the rest close in chain order, and an
     * exception from one stops the remaining ones from closing.
     */
    override fun close() {
        providers.forEach { provider ->
            (provider as? Closeable)?.close()
        }
    }
}
