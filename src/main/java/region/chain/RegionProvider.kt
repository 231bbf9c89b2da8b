package region.chain

/**
 * Service provider interface for loading default AWS region
 */
interface RegionProvider {
    /**
     * Load an AWS region
     *
     * @return an AWS region
     */
    suspend fun getRegion(): String?
}
