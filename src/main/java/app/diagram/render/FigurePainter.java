/*
 * Callback that paints one draw2d figure per call while a renderer loops over its figures.
 */
package app.diagram.render;

import org.eclipse.draw2d.IFigure;

public interface FigurePainter {
	
	void paint(IFigure figure);
}
