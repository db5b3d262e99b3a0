/*
 * Fills the static String fields from the "messages" bundle in this package, matching field names
 * to keys, once when the class initializes.
 */
package app.exporting;

import org.eclipse.osgi.util.NLS;

public class ExportMessages extends NLS {
	static {
		NLS.initializeMessages(ExportMessages.class.getPackage().getName() + ".messages", ExportMessages.class); //$NON-NLS-1$
	}

	private ExportMessages() {
	}

	public static String AbstractExportOperation_messageExportPageOf;
}
