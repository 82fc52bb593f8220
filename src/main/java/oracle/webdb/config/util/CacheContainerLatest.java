package oracle.webdb.config.util;

/**
 * Newest view of the cache settings.
 */
public interface CacheContainerLatest
{
}
