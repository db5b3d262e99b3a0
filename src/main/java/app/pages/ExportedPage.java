/*
 * Wraps the path of one exported page, as given, with no checks.
 */
package app.pages;

import java.nio.file.Path;

public class ExportedPage {
	
	private final Path path;
	
	public ExportedPage(Path path) {
		this.path = path;
	}
	
	public Path getPath() {
		return path;
	}
}
