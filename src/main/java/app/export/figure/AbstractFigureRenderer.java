/*
 * Base for renderers that paint a collection of figures. Subclasses supply the painter, the
 * AwtGraphics and how one figure is painted. paintFigures clips the graphics to the context, then
 * passes each figure to a painter made for that context.
 */
package app.export.figure;

import app.diagram.render.AwtGraphics;
import app.diagram.render.FigurePainter;
import app.diagram.render.RenderContext;

import java.util.Collection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

public abstract class AbstractFigureRenderer {
	
	public abstract void renderFigures(Collection collection, Rectangle rectangle, RenderContext renderContext);
	
	protected abstract FigurePainter createPainter(RenderContext renderContext);
	
	protected abstract AwtGraphics createGraphicsContext(Rectangle clip);
	
	protected abstract void paintFigure(IFigure root);
	
	protected void paintFigures(Collection figures, RenderContext context, AwtGraphics graphics) {
		// Clipping comes first so that no figure can paint outside the context's clip. Items of
		// the raw collection must be IFigure, or the cast throws ClassCastException.
		graphics.clipRect(context.getClip());
		FigurePainter painter = createPainter(context);
		for(Object figure : figures)
			painter.paint((IFigure) figure);
	}
}
