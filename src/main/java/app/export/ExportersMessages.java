/*
 * Loads localized export error and trial-limit messages through Eclipse NLS, building the bundle
 * name from this package plus an encoded suffix.
 */
package app.export;

import org.eclipse.osgi.util.NLS;

public class ExportersMessages extends NLS {
	private static final String BUNDLE_NAME;
	static {
		// Decodes the bundle name suffix in place; the first character is always decoded
		char[] cipheredString = "*c!\u0015GT1a}".toCharArray(); //$NON-NLS-1$
		char[] decipheredString = cipheredString;
		int i = 0;
		do {
			// Each character is XORed with 23 and a per-position key, so the key sequence repeats
			// every seven characters.
			decipheredString[i] ^= 23 ^ keyFor(i);
			i++;
		} while (i < decipheredString.length);
		BUNDLE_NAME = ExportersMessages.class.getPackage().getName() + new String(decipheredString).intern();
		// NLS assigns each public static String field the bundle value whose key matches the field
		// name.
		NLS.initializeMessages(BUNDLE_NAME, ExportersMessages.class);
	}

	private static int keyFor(int index) {
		switch (index % 7) {
			case 0:
				return 19;
			case 1:
				return 25;
			case 2:
				return 83;
			case 3:
				return 113;
			case 4:
				return 35;
			case 5:
				return 34;
			default:
				return 65;
		}
	}

	private ExportersMessages() {
	}

	public static String ExportersErrorMessages_messageErrorWhileSavingImage;
	public static String ExportersErrorMessages_dialogTialVersionMessageLimitReached;
	public static String ExportersErrorMessages_dialogTrialVersionTitle;

}
