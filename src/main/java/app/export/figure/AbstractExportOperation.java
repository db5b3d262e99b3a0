/*
 * Computes combined bounds of draw2d figures and rectangles, and supplies default capability
 * answers for export operations. Subclasses inherit the static geometry helpers, the page-list
 * default and a progress monitor that callers store with setProgressMonitor. A static active flag
 * is shared by every instance, and isIdle reports its negation.
 */
package app.export.figure;

import app.exporting.ExportMessages;
import app.exporting.ExportOperation;
import app.pages.ExportedPage;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformFigure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

public abstract class AbstractExportOperation implements ExportOperation {
	
	
	private IProgressMonitor progressMonitor;
	private static boolean active;
	
	
	static {
		if(isActive()) {
			setActive(true);
		}
	}
	
	public static Rectangle unionBounds(IFigure[] figures) {
		return unionRectangles(Arrays.stream(figures).map(IFigure::getBounds).toArray(Rectangle[]::new));
	}
	
	protected static String pageExportMessage(int currentPage, ExportedPage exportedPage) {
		return ExportMessages.bind(ExportMessages.AbstractExportOperation_messageExportPageOf, currentPage, exportedPage.getPath().getFileName());
	}
	
	/**
	 * A null page list becomes 1 through defaultCount, so defaultCount 3 gives [1, 2, 3] and 0
	 * gives an empty array.
	 */
	protected static int[] pagesOrDefault(int[] pages, int defaultCount) {
		return Optional.ofNullable(pages).orElse(IntStream.range(1, defaultCount + 1).toArray());
	}
	
	/**
	 * The result is always anchored at (0,0) and only grows to the farthest right and bottom
	 * edges; (10,10,5,5) and (0,0,3,20) give width 15, height 20.
	 */
	public static Rectangle unionRectangles(Rectangle[] rectangles) {
		Rectangle bounds = new Rectangle();
		for(Rectangle rectangle : rectangles) {
			int bottom = rectangle.y + rectangle.height;
			int right = rectangle.x + rectangle.width;
			if(bottom > bounds.height)
				bounds.height = bottom;
			if(right > bounds.width)
				bounds.width = right;
		}
		return bounds;
	}
	
	public static Rectangle extentOf(IFigure figure) {
		// Freeform figures report their whole freeform extent rather than the visible client area.
		return figure instanceof FreeformFigure ? ((FreeformFigure) figure).getFreeformExtent() : figure.getClientArea();
	}
	
	public static Rectangle unionFigures(Collection figures) {
		Rectangle bounds = null;
		// An empty collection also takes this branch, since its size is not 1; every element must
		// be an IFigure or the cast fails.
		if(figures.size() != 1) {
			// Each extent is wrapped in a plain child Figure so the layer's freeform extent covers
			// all of them.
			FreeformFigure figure = new FreeformLayer();
			for (Object element : figures) {
				IFigure part = (IFigure) element;
				IFigure sub = new Figure();
				sub.setBounds(extentOf(part));
				figure.add(sub);
			}
			bounds = figure.getFreeformExtent();
		} else
			bounds = extentOf((IFigure) figures.iterator().next());
		return bounds;
	}
	
	public List getOutputFiles(ExportedPage page, File temporary) {
		return Collections.emptyList();
	}
	
	
	public boolean isSingleFile() {
		return false;
	}
	
	public boolean isPagingSupported() {
		return true;
	}
	
	public boolean isTemplateSupported() {
		return true;
	}
	
	public boolean isExportable() {
		return true;
	}
	
	protected IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}
	
	public void setProgressMonitor(IProgressMonitor monitor) {
		progressMonitor = monitor;
	}
	
	public static void setActive(boolean value) {
		AbstractExportOperation.active = value;
	}
	
	public static boolean isActive() {
		return active;
	}
	
	public static boolean isIdle() {
		return !isActive();
	}
}
