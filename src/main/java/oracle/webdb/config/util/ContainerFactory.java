package oracle.webdb.config.util;

/**
 * Factory for creating container instances.
 * Creation is not permitted since all of its members are static
 * and a private constructor is used.
 */
public class ContainerFactory
{
	private ContainerFactory()
	{
		// do nothing
	}

	/**
	 * The Latest view is served by the same CacheContainer9025 class, so these two getters differ
	 * only in their declared return type.
	 */
	public static final CacheContainerLatest getCacheContainerLatest()
	{
		return new CacheContainer9025();
	}

	public static final CacheContainer9025 getCacheContainer9025()
	{
		return new CacheContainer9025();
	}
	
	public static final CacheContainer902 getCacheContainer902()
	{
		return new CacheContainer902();
	}

	public static final DADContainerLatest getDADContainerLatest()
	{
		// Every DAD and WebDAV getter builds a new DADContainer or WebDAVContainer on each call,
		// so callers never share an instance.
		return new DADContainer();
	}
	
	public static final DADContainer902 getDADContainer902()
	{
		return new DADContainer();
	}

	public static final WebDAVContainerLatest getWebDAVContainerLatest()
	{
		return new WebDAVContainer();
	}

	public static final WebDAVContainer904 getWebDAVContainer904()
	{
		return new WebDAVContainer();
	}
	
	public static final WebDAVContainer9025 getWebDAVContainer9025()
	{
		return new WebDAVContainer();
	}

	public static final WebDAVContainer902 getWebDAVContainer902()
	{
		return new WebDAVContainer();
	}
}
