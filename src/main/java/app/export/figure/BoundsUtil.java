/*
 * Exports edit parts' figures as one raster image laid out as a grid of equal tiles. ImageIO then
 * writes it in the format named by the file's extension. Each tile is the given rectangle grown by
 * the margin and then scaled. With fitToPage, each figure's own extent plus margin is scaled to
 * fit its tile, keeping its aspect ratio. The whole image is first filled with the diagram
 * background, so empty tiles and the area around fitted drawings show that color.
 */
package app.export.figure;

import app.diagram.render.RenderContext;
import app.document.settings.ExportSettings;
import app.export.ExportersMessages;
import app.export.FigureImageRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.RGB;

public class BoundsUtil {
	
	/**
	 * Null stands for no chosen page list; pagesOrDefault turns it into every page, 1 to n.
	 */
	public static int[] defaultPages() {
		return null;
	}
	
	// Draws each part's figure into a tile of one image, columns tiles to a row
	public void exportFigures(List parts, File file, Rectangle rectangle, float margin, double scale, int columns, ExportSettings settings, boolean fitToPage) {
		// The margin is rounded once and added on every side, so a 140 x 90 rectangle with margin
		// 10 becomes 160 x 110.
		int inset = Math.round(margin);
		Rectangle page = rectangle.getExpanded(inset, inset);
		int width = (int) Math.round(page.width * scale);
		int height = (int) Math.round(page.height * scale);
		// Rows are the ceiling of parts over columns: 5 parts in 2 columns give 3 rows, the last
		// one half filled. Columns must be at least 1. An empty list gives zero height, which
		// BufferedImage rejects.
		BufferedImage image = new BufferedImage(width * columns, height * ((parts.size() + columns - 1) / columns), BufferedImage.TYPE_INT_RGB);
		RGB background = settings.getDiagramSettings().getAppearance().getBackgroundColor().getRGB();
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(background.red, background.green, background.blue));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		// This Graphics2D only paints the background; each tile is drawn separately through its
		// renderer.
		graphics.dispose();
		for(int i = 0; i < parts.size(); i++) {
			IFigure figure = ((GraphicalEditPart) parts.get(i)).getFigure();
			Rectangle drawn = fitToPage ? AbstractExportOperation.extentOf(figure).getExpanded(inset, inset) : page;
			// Tile i sits at column i % columns and row i / columns. The subimage shares pixels
			// with the full image, so drawing into it fills the tile in place. With fitToPage the
			// scale is the smaller of the two ratios. For example, a 480 x 330 tile and a 400 x
			// 110 drawn area give min(1.2, 3) = 1.2.
			FigureImageRenderer renderer = new FigureImageRenderer(image.getSubimage(i % columns * width, i / columns * height, width, height), settings.getDiagramSettings(), fitToPage ? Math.min((double) width / drawn.width, (double) height / drawn.height) : scale);
			renderer.renderFigures(Collections.singletonList(figure), drawn, new RenderContext(drawn));
			renderer.dispose();
		}
		String name = file.getName();
		try {
			// The format is the text after the last dot, so "tiles.png" writes PNG, and a name
			// with no dot uses the whole name. ImageIO.write returns false when no writer knows
			// the format. That case becomes an IOException, so it and any real I/O error both
			// surface as the same RuntimeException carrying the saving message.
			if(!ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file))
				throw new IOException(name);
		} catch(IOException e) {
			throw new RuntimeException(NLS.bind(ExportersMessages.ExportersErrorMessages_messageErrorWhileSavingImage, file), e);
		}
	}
}
