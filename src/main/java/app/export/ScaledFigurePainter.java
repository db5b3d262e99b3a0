/*
 * Hands a figure to the renderer only when drawing it can show something. Its bounds must touch
 * the context's clip, and once scaled it must cover at least one pixel in width or in height.
 */
package app.export;

import app.diagram.render.FigurePainter;
import app.diagram.render.RenderContext;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

class ScaledFigurePainter implements FigurePainter {
	
	private final FigureImageRenderer renderer;
	private final RenderContext context;
	
	ScaledFigurePainter(FigureImageRenderer renderer, RenderContext context) {
		this.renderer = renderer;
		this.context = context;
	}
	
	@Override
	public void paint(IFigure figure) {
		Rectangle bounds = figure.getBounds();
		double scale = FigureImageRenderer.getScale(renderer);
		// At scale 0.1 a 5 x 8 figure becomes 0.5 x 0.8 and is skipped. A 5 x 10 figure reaches 1
		// in height and is painted.
		if(bounds.intersects(context.getClip()) && (bounds.width * scale >= 1 || bounds.height * scale >= 1))
			renderer.paintFigure(figure);
	}
}
