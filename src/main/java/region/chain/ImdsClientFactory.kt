package region.chain

import imds.ImdsClient

/**
 * Factory for creating instances of the default IMDS client
 */
internal object ImdsClientFactory : () -> ImdsClient {
    /**
     * Builds a new client on every call; the chain wraps this in lazy.
     */
    override fun invoke(): ImdsClient =
        ImdsClient()
}
