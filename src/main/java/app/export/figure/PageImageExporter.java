package app.export.figure;

import app.document.settings.ExportSettings;

import java.io.File;
import java.util.Collections;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;

class PageImageExporter extends ExportTask {
	
	final BoundsUtil exporter;
	private final File file;
	private final double scale;
	private final int columns;
	private final float margin;
	private final ExportSettings settings;
	private final boolean fitToPage;
	
	PageImageExporter(BoundsUtil exporter, File file, double scale, int columns, float margin, ExportSettings settings, boolean fitToPage) {
		super(null);
		this.exporter = exporter;
		this.file = file;
		this.scale = scale;
		this.columns = columns;
		this.margin = margin;
		this.settings = settings;
		this.fitToPage = fitToPage;
	}
	
	@Override
	protected File exportToFile(Rectangle rectangle, EditPart part, boolean concurrent) {
		IPath wrapped = new Path(file.getAbsolutePath());
		int[] pages = BoundsUtil.defaultPages();
		String format = wrapped.getFileExtension();
		if(concurrent)
			wrapped = new Path(wrapped.removeFileExtension().toPortableString().concat("").concat(String.valueOf(suffix()))).addFileExtension(format);
		File result = wrapped.toFile();
		Status status = new Status(IStatus.INFO,Plugin.getPluginId(),String.format(messagePattern,rectangle.width,rectangle.height,scale,columns,result.getAbsolutePath()));
		try {
			Plugin.getDefault().getLog().log(status);
			exporter.exportFigures(Collections.singletonList(part),result,rectangle,margin,scale,columns,settings,fitToPage);
			if(pages != null)
				return result;
			else
				AbstractExportOperation.setActive(!AbstractExportOperation.isActive());
		} catch(RuntimeException e) {
			throw handle(e);
		}
		return result;
		
	}
	
	private static RuntimeException handle(RuntimeException e) {
		return e;
	}
	
	private static final String messagePattern;
	static {
		// decode the format pattern used for the export log entry
		char[] chars = "UPW\u0001nc,~O\u0007Kx7=0\rCNuz$wM\u0007\u000fh76sIK\u000b<260AIN9sesGK\u001bqy60\\HN9d".toCharArray();
		int length = chars.length;
		int divisor = 30;
		int i = 0;
		do {
			chars[i] = (char) (chars[i] ^ (divisor ^ (i%7 == 0 ? 14 : i%7 == 1 ? 54 : i%7 == 2 ? 57 : i%7 == 3 ? 112 : i%7 == 4 ? 2 : i%7 == 5 ? 9 : 91)));
			i++;
		} while(i < length);
		messagePattern = new String(chars).intern();
	}
}
