/*
 * Bridges SWT drawing to AWT. Every draw2d call paints through an SWT GC into an offscreen SWT
 * image the size of the view port. Only dispose copies those pixels onto the wrapped Graphics2D,
 * at its origin. The chain of constructors lets the image, and the GC built on it, exist before
 * super(gc) while still landing in final fields. Callers must call dispose after painting, or
 * nothing reaches the Graphics2D.
 */
package app.diagram.render;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

// Paints with SWT into an image of the view port's size, drawn onto the Graphics2D on dispose
public class AwtGraphics extends SWTGraphics {
	
	private final Graphics2D graphics;
	private final Image image;
	private final GC gc;
	
	public AwtGraphics(Graphics2D graphics, Rectangle viewPort) {
		this(graphics, new Image(Display.getCurrent(), viewPort.width, viewPort.height));
	}
	
	private AwtGraphics(Graphics2D graphics, Image image) {
		this(graphics, image, new GC(image));
	}
	
	private AwtGraphics(Graphics2D graphics, Image image, GC gc) {
		super(gc);
		this.graphics = graphics;
		this.image = image;
		this.gc = gc;
	}
	
	/**
	 * Sets the underlying GC's advanced mode, which SWT needs for antialiasing, alpha and
	 * transforms.
	 */
	public void setAdvanced(boolean advanced) {
		gc.setAdvanced(advanced);
	}
	
	@Override
	public void dispose() {
		// The GC is released before the image it draws on. The pixel data is read out before the
		// image is freed, since a disposed image can no longer be read.
		super.dispose();
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		BufferedImage pixels = new BufferedImage(data.width, data.height, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < data.height; y++) {
			for(int x = 0; x < data.width; x++) {
				// Looks each pixel value up in the palette, which serves both indexed and direct
				// palettes, then packs it as 0xRRGGBB. For example, red 255, green 128 and blue 0
				// give 0xFF8000. TYPE_INT_RGB holds no alpha, so the result is opaque.
				RGB rgb = data.palette.getRGB(data.getPixel(x, y));
				pixels.setRGB(x, y, rgb.red << 16 | rgb.green << 8 | rgb.blue);
			}
		}
		graphics.drawImage(pixels, 0, 0, null);
	}
}
