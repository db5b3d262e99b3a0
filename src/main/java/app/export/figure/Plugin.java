/*
 * Offers activator-style getDefault, getPluginId and getLog from one static instance. The id is
 * this package's name, and the log records each status's message at INFO whatever its severity.
 */
package app.export.figure;

import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;

// No Eclipse platform runs with this code: the log writes through java.util.logging
public class Plugin {
	
	private static final Plugin plugin = new Plugin();
	private final Log log = new Log();
	
	public static String getPluginId() {
		return Plugin.class.getPackage().getName();
	}
	
	public static Plugin getDefault() {
		return plugin;
	}
	
	public Log getLog() {
		return log;
	}
	
	public static class Log {
		
		private final Logger logger = Logger.getLogger(getPluginId());
		
		public void log(IStatus status) {
			logger.info(status.getMessage());
		}
	}
}
