/*
 * Base for one export to a file, each task carrying a number. A given suffix is kept as is.
 * Otherwise a counter shared by all tasks hands out 1, 2, 3 and so on.
 */
package app.export.figure;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;

abstract class ExportTask {
	
	private static final AtomicInteger count = new AtomicInteger();
	private final int suffix;
	
	ExportTask(Integer suffix) {
		// incrementAndGet is atomic, so tasks built on different threads never draw the same
		// generated number. A given suffix may still repeat one.
		this.suffix = suffix != null ? suffix : count.incrementAndGet();
	}
	
	protected abstract File exportToFile(Rectangle rectangle, EditPart part, boolean concurrent);
	
	protected int suffix() {
		return suffix;
	}
}
