/*
 * Describes an export format: the files a page produces, whether it writes one file, paging and
 * template support, exportability and a progress monitor.
 */
package app.exporting;

import app.pages.ExportedPage;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ExportOperation {
	
	List getOutputFiles(ExportedPage page, File temporary);
	
	boolean isSingleFile();
	
	boolean isPagingSupported();
	
	boolean isTemplateSupported();
	
	boolean isExportable();
	
	void setProgressMonitor(IProgressMonitor monitor);
}
