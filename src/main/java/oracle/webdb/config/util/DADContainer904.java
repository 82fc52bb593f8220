/*
 * Adds the 9.0.4 connect string format to DADContainerLatest: a fixed set of format constants with
 * a case-insensitive lookup, and typed get/set methods that DADContainer backs with a single
 * field.
 */
package oracle.webdb.config.util;

public interface DADContainer904 extends DADContainerLatest
{
	/**
     * Mod_Plsql DatabaseConnectStringFormat parameter enum
	 */
	public static class DatabaseConnectStringFormat904 implements DADContainerLatest.DatabaseConnectStringFormat
    {
		private final String mFormat;

		public static final DatabaseConnectStringFormat904 FORMAT_UNSUPPORTED = new DatabaseConnectStringFormat904("UNSUPPORTED");
		public static final DatabaseConnectStringFormat904 SID = new DatabaseConnectStringFormat904("SIDFormat");
		public static final DatabaseConnectStringFormat904 SERVICE_NAME = new DatabaseConnectStringFormat904("ServiceNameFormat");
		public static final DatabaseConnectStringFormat904 TNS = new DatabaseConnectStringFormat904("TNSFormat");

		/**
		 * Private, so the four constants are the only instances and callers may compare them with
		 * ==.
		 */
		private DatabaseConnectStringFormat904(String format)
		{
			mFormat = format;
		}

		/**
		 * Matches the text case-insensitively against SIDFormat, ServiceNameFormat and TNSFormat,
		 * so "tnsformat" gives TNS. Any other text, including null, gives FORMAT_UNSUPPORTED.
		 */
		public static final DatabaseConnectStringFormat904 getFormat(String format)
		{
			DatabaseConnectStringFormat904 format904 = FORMAT_UNSUPPORTED;

			if (SID.mFormat.equalsIgnoreCase(format))
			{
				format904 = SID;
			}
			else if (SERVICE_NAME.mFormat.equalsIgnoreCase(format))
			{
				format904 = SERVICE_NAME;
			}
			else if (TNS.mFormat.equalsIgnoreCase(format))
			{
				format904 = TNS;
			}

			return format904;
		}

		public final String getFormat()
		{
			return mFormat;
		}
    }

	/* New in 9.0.4 */
	public DADContainer904.DatabaseConnectStringFormat904 getDatabaseConnectStringFormat904();
	public void setDatabaseConnectStringFormat(final DatabaseConnectStringFormat904 format);
}
