package region.chain

import platform.LazyAsyncValue
import platform.PlatformProvider
import platform.asyncLazy
import profile.Profile
import profile.loadActiveProfile
import profile.region

/**
 * A region provider that retrieves the region from a profile setting.
 */
class ProfileRegionProvider(
    private val platformProvider: PlatformProvider
) : RegionProvider {
    /**
     * The active profile loads on first use and is then reused by every later getRegion call.
     */
    private val profileRegion: LazyAsyncValue<Profile> =
        asyncLazy { loadActiveProfile(platformProvider) }

    override suspend fun getRegion(): String? =
        profileRegion.get().region
}
