package region.chain

import platform.EnvironProvider
import settings.SdkSetting

/**
 * A region provider that retrieves the region from an environment variable.
 */
class EnvironmentRegionProvider(
    private val environ: EnvironProvider
) : RegionProvider {
    /**
     * The variable is read on every call; nothing is cached.
     */
    override suspend fun getRegion(): String? =
        environ.getenv(SdkSetting.Region.environmentVariable)
}
