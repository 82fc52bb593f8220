package oracle.webdb.config.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One mutable holder for all DAD settings that satisfies every DAD interface version. Each scalar
 * field starts as null, meaning the setting is unset. Setters store whatever they get, null
 * included, without checks. Nothing here is synchronized.
 */
public class DADContainer implements DADContainer902, DADContainer904, DADContainerLatest
{
	/**
	 * Location related information.
	 */
	private String mLocation = null;
	private String mSetHandler = null;
	private String mOrder = null;
	private String mAllow = null;
	private String mAllowOverride = null;

	/**
	 * Database information.
	 */
	private String mDatabaseUsername = null;
	private String mDatabasePassword = null;
	private String mDatabaseConnectString = null;

	/**
	 * DAD information.
	 */
	private String mDefaultPage = null;
	private String mAuthenticationMode = null;
	private String mSessionStateManagement = null;
	private String mDocumentTablename = null;
	private String mDocumentPath = null;
	private String mDocumentProcedure = null;
	private String mAlwaysDescribeProcedure = null;
	private String mBeforeProcedure = null;
	private String mAfterProcedure = null;
	/**
	 * Integer rather than int, so that null can stand for an unset value.
	 */
	private Integer mMaxRequestsPerSession = null;
	private String mPathAlias = null;
	private String mPathAliasProcedure = null;
	private String mSessionCookieName = null;
	private Integer mFetchBufferSize = null;
	private String mNLSLanguage = null;
	private String mErrorStyle = null;
	private Integer mBindBucketWidths = null;
	private Integer mBindBucketLengths = null;
	private String mTransferMode = null;
	/* New in 9.0.4 */
	private DatabaseConnectStringFormat904 mDatabaseConnectStringFormat = null;
	/**
	 * Miscellaneous
	 */
	private List mUploads = new ArrayList(10);
	/**
	 * These lists, like mUploads above, are never null. They start empty, and each setter swaps a
	 * null argument for a new empty list.
	 */
	private List mExclusions = new ArrayList(10);
	private List mCGINames = new ArrayList(10);
	private List mCGIValues = new ArrayList(10);

	/* DAD Location related information. */

	/**
	 * @return Returns the Location.
	 */
	public final String getLocation()
	{
		return mLocation;
	}
	/**
	 * @param location The DAD Location.
	 */
	public final void setLocation(final String location)
	{
		mLocation = location;
	}

	/**
	 * @return Returns the SetHandler.
	 */
	public final String getSetHandler()
	{
		return mSetHandler;
	}
	/**
	 * @param setHandler The DAD SetHandler.
	 */
	public final void setSetHandler(final String setHandler)
	{
		mSetHandler = setHandler;
	}

	public final String getOrder()
	{
		return mOrder;
	}

	public final void setOrder(final String order)
	{
		mOrder = order;
	}

	public final String getAllow()
	{
		return mAllow;
	}

	public final void setAllow(final String allow)
	{
		mAllow = allow;
	}

	public final String getAllowOverride()
	{
		return mAllowOverride;
	}

	public final void setAllowOverride(final String allowOverride)
	{
		mAllowOverride = allowOverride;
	}

	/* DAD Database information. */

	/**
	 * @return Returns the DBUserName.
	 */
	public final String getDatabaseUsername()
	{
		return mDatabaseUsername;
	}
	/**
	 * @param dbUserName The DAD DBUserName.
	 */
	public final void setDatabaseUsername(final String dbUserName)
	{
		mDatabaseUsername = dbUserName;
	}

	/**
	 * @return Returns the DBPassword.
	 */
	public final String getDatabasePassword()
	{
		return mDatabasePassword;
	}
	/**
	 * @param dbPassword The DAD DBPassword.
	 */
	public final void setDatabasePassword(final String dbPassword)
	{
		mDatabasePassword = dbPassword;
	}

	/**
	 * @return Returns the DBConnectString.
	 */
	public final String getDatabaseConnectString()
	{
		return mDatabaseConnectString;
	}
	/**
	 * @param connectString The DAD DBConnectString.
	 */
	public final void setDatabaseConnectString(final String connectString)
	{
		mDatabaseConnectString = connectString;
	}

	/**
	 * @return The format of the connect string
	 */
	public final DADContainerLatest.DatabaseConnectStringFormat getDatabaseConnectStringFormat()
	{
		// Returns null rather than FORMAT_UNSUPPORTED when no supported format was set, because
		// both setters store null for it.
		return mDatabaseConnectStringFormat;
	}

	/**
	 * @param format The format of the connect string
	 */
	public final void setDatabaseConnectStringFormat(final DatabaseConnectStringFormat format)
	{
		// FORMAT_UNSUPPORTED is compared by identity. That holds because its constructor is
		// private and only the constants exist. It is stored as null, so neither getter ever
		// returns it.
		if (DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED == format)
		{
			mDatabaseConnectStringFormat = null;
		}
		else
		{
			// Any other value must be a DatabaseConnectStringFormat904 or null. Another
			// implementation of the generic interface throws ClassCastException here. Null passes
			// the cast and clears the format.
			mDatabaseConnectStringFormat = (DatabaseConnectStringFormat904)format;
		}
	}

	/**
	 * @return The format of the connect string
	 */
	public final DatabaseConnectStringFormat904 getDatabaseConnectStringFormat904()
	{
		// Reads the same field as the generic getter, typed for the 904 interface.
		return mDatabaseConnectStringFormat;
	}

	/**
	 * @param format The format of the connect string
	 */
	public final void setDatabaseConnectStringFormat(final DatabaseConnectStringFormat904 format)
	{
		// Uses the same mapping as the generic overload. A caller holding a
		// DatabaseConnectStringFormat904 reference binds to this one at compile time, so the two
		// must stay in step.
		if (DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED == format)
		{
			mDatabaseConnectStringFormat = null;
		}
		else
		{
			mDatabaseConnectStringFormat = format;
		}
	}

	/* DAD information. */

	/**
	 * @return Returns the defaultPage.
	 */
	public final String getDefaultPage()
	{
		return mDefaultPage;
	}
	/**
	 * @param defaultPage The selected defaultPage setting.
	 */
	public final void setDefaultPage(final String defaultPage)
	{
		mDefaultPage = defaultPage;
	}

	/**
	 * @return Returns the AuthenticationMode.
	 */
	public final String getAuthenticationMode()
	{
		return mAuthenticationMode;
	}
	/**
	 * @param authenticationMode The selected AuthenticationMode setting.
	 */
	public final void setAuthenticationMode(final String authenticationMode)
	{
		mAuthenticationMode = authenticationMode;
	}

	/**
	 * @return Returns the SessionStateManagement.
	 */
	public final String getSessionStateManagement()
	{
		return mSessionStateManagement;
	}
	/**
	 * @param sessionStateManagement The selected SessionStateManagement setting.
	 */
	public final void setSessionStateManagement(final String sessionStateManagement)
	{
		mSessionStateManagement = sessionStateManagement;
	}

	/**
	 * @return Returns the DocumentTableName.
	 */
	public final String getDocumentTablename()
	{
		return mDocumentTablename;
	}
	/**
	 * @param documentTablename The DocumentTableName setting.
	 */
	public final void setDocumentTablename(final String documentTablename)
	{
		mDocumentTablename = documentTablename;
	}

	/**
	 * @return Returns the DocumentPath.
	 */
	public final String getDocumentPath()
	{
		return mDocumentPath;
	}
	/**
	 * @param documentPath The DocumentPath setting.
	 */
	public final void setDocumentPath(final String documentPath)
	{
		mDocumentPath = documentPath;
	}

	/**
	 * @return Returns the DocumentProcedure.
	 */
	public final String getDocumentProcedure()
	{
		return mDocumentProcedure;
	}
	/**
	 * @param documentProcedure The selected DocumentProcedure setting.
	 */
	public final void setDocumentProcedure(final String documentProcedure)
	{
		mDocumentProcedure = documentProcedure;
	}

	/**
	 * @return Returns the AlwaysDescribeProcedure.
	 */
	public final String getAlwaysDescribeProcedure()
	{
		return mAlwaysDescribeProcedure;
	}
	/**
	 * @param alwaysDescribeProcedure The selected AlwaysDescribeProcedure setting.
	 */
	public final void setAlwaysDescribeProcedure(final String alwaysDescribeProcedure)
	{
		mAlwaysDescribeProcedure = alwaysDescribeProcedure;
	}

	/**
	 * @return Returns the BeforeProcedure.
	 */
	public final String getBeforeProcedure()
	{
		return mBeforeProcedure;
	}
	/**
	 * @param beforeProcedure The selected BeforeProcedure setting.
	 */
	public final void setBeforeProcedure(final String beforeProcedure)
	{
		mBeforeProcedure = beforeProcedure;
	}

	/**
	 * @return Returns the AfterProcedure.
	 */
	public final String getAfterProcedure()
	{
		return mAfterProcedure;
	}
	/**
	 * @param afterProcedure The AfterProcedure setting.
	 */
	public final void setAfterProcedure(final String afterProcedure)
	{
		mAfterProcedure = afterProcedure;
	}

	/**
	 * @return Returns the MaxRequestsPerSession.
	 */
	public final Integer getMaxRequestsPerSession()
	{
		return mMaxRequestsPerSession;
	}
	/**
	 * @param maxRequestsPerSession The MaxRequestsPerSession setting.
	 */
	public final void setMaxRequestsPerSession(final Integer maxRequestsPerSession)
	{
		mMaxRequestsPerSession = maxRequestsPerSession;
	}
    
	/**
	 * @return Returns the PathAlias.
	 */ 
	public final String getPathAlias()
	{
		return mPathAlias;
	}
	/**
	 * @param pathAlias The PathAlias setting. 
	 */
	public final void setPathAlias(final String pathAlias)
	{
		mPathAlias = pathAlias;
	}

	/**
	 * @return Returns the PathAliasProcedure.
	 */ 
	public final String getPathAliasProcedure()
	{
		return mPathAliasProcedure;
	}
	/**
	 * @param pathAliasProcedure The PathAliasProcedure setting.	 
	 */
	public void setPathAliasProcedure(final String pathAliasProcedure)
	{
		mPathAliasProcedure = pathAliasProcedure;
	}
	
	/**
	 * @return Returns the SessionCookieName.
	 */ 
	public final String getSessionCookieName()
	{
		return mSessionCookieName;
	}
	/**
	 * @param sessionCookieName The SessionCookieName setting. 
	 */
	public final void setSessionCookieName(final String sessionCookieName)
	{
		mSessionCookieName = sessionCookieName;
	}

	/**
	 * @return Returns the FetchBufferSize.
	 */ 
	public final Integer getFetchBufferSize()
	{
		return mFetchBufferSize;
	}
	/**
	 * @param fetchBufferSize The FetchBufferSize setting. 
	 */
	public final void setFetchBufferSize(final Integer fetchBufferSize)
	{
		mFetchBufferSize = fetchBufferSize;
	}

	/**
	 * @return Returns the NLSLanguage.
	 */ 
	public final String getNLSLanguage()
	{
		return mNLSLanguage;
	}
	/**
	 * @param nlsLanguage The NLSLanguage setting. 
	 */
	public final void setNLSLanguage(final String nlsLanguage)
	{
		mNLSLanguage = nlsLanguage;
	}

	/**
	 * @return Returns the ErrorStyle.
	 */ 
	public final String getErrorStyle()
	{
		return mErrorStyle;
	}
	/**
	 * @param errorStyle The ErrorStyle setting. 
	 */
	public final void setErrorStyle(final String errorStyle)
	{
		mErrorStyle = errorStyle;
	}

	/**
	 * @return Returns the BindBucketWidths.
	 */ 
	public final Integer getBindBucketWidths()
	{
		return mBindBucketWidths;
	}
	/**
	 * @param bindBucketWidths The BindBucketWidths setting. 
	 */
	public final void setBindBucketWidths(final Integer bindBucketWidths)
	{
		mBindBucketWidths = bindBucketWidths;
	}

	/**
	 * @return Returns the BindBucketLengths.
	 */ 
	public final Integer getBindBucketLengths()
	{
		return mBindBucketLengths;
	}
	/**
	 * @param bindBucketLengths The BindBucketLengths setting. 
	 */
	public final void setBindBucketLengths(final Integer bindBucketLengths)
	{
		mBindBucketLengths = bindBucketLengths;
	}

	/**
	 * @return Returns the TransferMode.
	 */ 
	public final String getTransferMode()
	{
		return mTransferMode;
	}
	/**
	 * @param transferMode The TransferMode setting. 
	 */
	public final void setTransferMode(final String transferMode)
	{
		mTransferMode = transferMode;
	}

	/**
	 * @return An iterator over all upload elements.
	 */
	public final Iterator getUploadAsLongRawIterator()
	{
		// Callers get a read-only view, so remove() through the iterator throws
		// UnsupportedOperationException. The list behind it is still the one the setter received.
		return Collections.unmodifiableList(mUploads).iterator();
	}
	public final void setUploadAsLongRaw(List tables)
	{
		// The caller's list is kept as is, not copied, so later changes to it show up here. Null
		// becomes an empty list so that the iterator getter never fails.
		if (null == tables) tables = new ArrayList(10);
		mUploads = tables;
	}

	/**
	 * @return An iterator over all Exclusion elements.
	 */
	public final Iterator getExclusionIterator()
	{
		return Collections.unmodifiableList(mExclusions).iterator();
	}

	public final void setExclusion(List procedures)
	{
		if (null == procedures) procedures = new ArrayList(10);
		mExclusions = procedures;
	}

	/**
	 * All Environment elements have two parts, Name and Value.
	 * @return An iterator over the environment names.
	 */
	public final Iterator getCGIEnvironmentNameIterator()
	{
		// Names and values sit in two lists matched by index. Nothing here checks that they are
		// the same length.
		return Collections.unmodifiableList(mCGINames).iterator();
	}

	public final Iterator getCGIEnvironmentValueIterator()
	{
		return Collections.unmodifiableList(mCGIValues).iterator();
	}

	public final void setCGIEnvironment(List cgiNames, List cgiValues)
	{
		// Each list is replaced on its own. A null names list with a non-null values list leaves
		// names empty and values filled.
		if (null == cgiNames) cgiNames = new ArrayList(10);
		if (null == cgiValues) cgiValues = new ArrayList(10);
		mCGINames = cgiNames;
		mCGIValues = cgiValues;
	}
}
