package region.chain

import platform.PropertyProvider
import settings.SdkSetting

/**
 * A region provider that retrieves the region from a system property.
 */
class SystemPropertyRegionProvider(
    private val propertyProvider: PropertyProvider
) : RegionProvider {
    /**
     * The property is read on every call, so later changes are picked up.
     */
    override suspend fun getRegion(): String? =
        propertyProvider.getProperty(SdkSetting.Region.systemProperty)
}
