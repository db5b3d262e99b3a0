/*
 * Paints draw2d figures into an AWT BufferedImage at a fixed scale. createGraphicsContext stores
 * the Graphics2D and its AwtGraphics wrapper in fields that paintFigure and dispose later use, so
 * it must run before either of them.
 */
package app.export;

import app.diagram.render.AwtGraphics;
import app.diagram.render.FigurePainter;
import app.diagram.render.RenderContext;
import app.export.figure.AbstractFigureRenderer;
import app.model.diagram.DiagramSettings;
import app.ui.UiExecutor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

public class FigureImageRenderer extends AbstractFigureRenderer {

    private final BufferedImage image;
    private final DiagramSettings settings;
    private final double scale;
    private Graphics2D graphics;
    private AwtGraphics context;

    public FigureImageRenderer(BufferedImage image, DiagramSettings settings, double scale) {
        this.image = image;
        this.settings = settings;
        this.scale = scale;
    }
   
    @Override
    public void renderFigures(Collection collection, Rectangle rectangle, RenderContext renderContext) {
            UiExecutor.execute(() -> {
            AwtGraphics graphicsContext = createGraphicsContext(rectangle);
            // Fills the clip with the background colour set in createGraphicsContext before
            // figures are painted over it.
            graphicsContext.fillRectangle(rectangle);
            paintFigures(collection, renderContext, graphicsContext);
        });
    }
    
    @Override
    protected FigurePainter createPainter(RenderContext renderContext) {
        return new ScaledFigurePainter(this, renderContext);
    }

    @Override
    protected AwtGraphics createGraphicsContext(Rectangle clip) {
        graphics = image.createGraphics();
        // The clip moved to the origin becomes the drawing bounds; a clip at (100,50) sized 200x80
        // gives (0,0,200,80).
        context = new AwtGraphics(graphics, clip.getTranslated(clip.getLocation().negate()));
        // Shifting by the negated clip location maps figure point (100,50) onto image pixel (0,0).
        context.translate(clip.getLocation().negate());
        context.setAdvanced(true);
        context.setAntialias(SWT.ON);
        context.setBackgroundColor(settings.getAppearance().getBackgroundColor());
        // Scaling the underlying Graphics2D enlarges everything drawn afterwards; with a scale of
        // 2, a 10-pixel line is drawn 20 pixels long.
        graphics.scale(scale, scale); 
        return context;
    }

    @Override
    protected void paintFigure(IFigure root) {
        root.paint(context);
    }

    /**
     * Releases both graphics objects created by the last createGraphicsContext call.
     */
    public void dispose() {
        context.dispose();
        graphics.dispose();
    }

    // Gives the painter access to the image scale
    static double getScale(FigureImageRenderer renderer) {
        return renderer.scale;
    }
}
