/*
 * Checks the export code on a one-box diagram whose root spans 140 x 90. It covers bounds unions,
 * page texts and page defaults, a single page written at scale 2, tiled exports that fit each
 * part, and the error for an unknown format. Image checks read the written file back and test
 * single pixels: 0xffffffff is the white background and 0xff000000 is a black box outline.
 */
package app.export.figure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.document.settings.ExportSettings;
import app.export.ExportersMessages;
import app.pages.ExportedPage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private final GraphicalEditPart part = ExportExample.diagram("A");
	/**
	 * With one figure, unionFigures returns that figure's bounds, so this is the root's 0, 0, 140,
	 * 90.
	 */
	private final Rectangle rectangle = AbstractExportOperation.unionFigures(Arrays.asList(part.getFigure()));
	
	private PageImageExporter exporter(File file) {
		return new PageImageExporter(new BoundsUtil(), file, 2, 1, 10, new ExportSettings(), false);
	}
	
	@Test
	public void boundsSpanTheFigures() {
		IFigure left = new Figure();
		IFigure right = new Figure();
		left.setBounds(new Rectangle(10, 20, 30, 10));
		right.setBounds(new Rectangle(5, 30, 10, 40));
		// unionBounds starts at the origin and reaches the farthest right (40) and bottom (70).
		// unionFigures is tight: x runs from 5 to 40 and y from 20 to 70, giving 5, 20, 35, 50.
		assertEquals(new Rectangle(0, 0, 40, 70), AbstractExportOperation.unionBounds(new IFigure[] {left, right}));
		assertEquals(new Rectangle(10, 20, 30, 10), AbstractExportOperation.unionFigures(Arrays.asList(left)));
		assertEquals(new Rectangle(5, 20, 35, 50), AbstractExportOperation.unionFigures(Arrays.asList(left, right)));
	}
	
	@Test
	public void pagesAndTheirTexts() {
		// Only the file name of the page path appears in the text.
		assertEquals("Exporting page 3 of page.png", AbstractExportOperation.pageExportMessage(3, new ExportedPage(Paths.get("/tmp/page.png"))));
		// A null list becomes every page 1 to n; a given list is kept unchanged.
		assertArrayEquals(new int[] {1, 2, 3}, AbstractExportOperation.pagesOrDefault(BoundsUtil.defaultPages(), 3));
		assertArrayEquals(new int[] {2}, AbstractExportOperation.pagesOrDefault(new int[] {2}, 3));
		assertEquals("Trial version", ExportersMessages.ExportersErrorMessages_dialogTrialVersionTitle);
		assertEquals("The trial version's export limit is reached.", ExportersMessages.ExportersErrorMessages_dialogTialVersionMessageLimitReached);
	}
	
	// The box's left edge is black, the page white
	@Test
	public void exportsThePageAtScaleWithMargin() throws Exception {
		PageImageExporter exporter = exporter(new File(folder.getRoot(), "page.png"));
		File file = exporter.exportToFile(rectangle, part, true);
		// The written file is the requested name with the task's suffix inserted before the
		// extension.
		assertEquals(new File(folder.getRoot(), "page" + exporter.suffix() + ".png"), file);
		BufferedImage image = ImageIO.read(file);
		// 160 x 110 is the 140 x 90 rectangle grown by 10 on each side, then doubled.
		assertEquals(160 * 2, image.getWidth());
		assertEquals(110 * 2, image.getHeight());
		assertEquals(0xffffffff, image.getRGB(0, 0));
		// x 30 is the box's left edge 20 plus the margin 10. y 55 is the box's middle, 20 + 25,
		// plus 10. Both are doubled by the scale.
		assertEquals(0xff000000, image.getRGB(30 * 2, 55 * 2));
	}
	
	@Test
	public void fitsEachPartIntoItsTileInColumns() throws Exception {
		File file = folder.newFile("tiles.png");
		// Tiles are 160 x 110 at scale 3, that is 480 x 330, so two parts in two columns fill one
		// row of 960 x 330.
		new BoundsUtil().exportFigures(Arrays.asList(part, ExportExample.diagram("B", "C", "D")), file, rectangle, 10, 3, 2, new ExportSettings(), true);
		BufferedImage image = ImageIO.read(file);
		assertEquals(160 * 3 * 2, image.getWidth());
		assertEquals(110 * 3, image.getHeight());
		// For the first part both fit ratios are 3, the same as the plain scale, so its edge sits
		// at the page test's point times 3.
		assertEquals(0xff000000, image.getRGB(30 * 3, 55 * 3));
		// The second part is 380 x 90, or 400 x 110 with margin, and fits at min(480 / 400, 330 /
		// 110) = 6 / 5. x 270 is box D's left edge 260 plus the margin 10, scaled by 6 / 5 and
		// shifted by the first tile's width of 480.
		assertEquals(0xff000000, image.getRGB(480 + 270 * 6 / 5, 55 * 6 / 5));
		// The second tile's drawing is only 110 * 6 / 5 = 132 high, so y 300 falls in background.
		assertEquals(0xffffffff, image.getRGB(480 + 200, 300));
	}
	
	@Test
	public void unwritableFormatFailsWithTheSavingError() {
		File file = new File(folder.getRoot(), "page.unknown");
		// No ImageIO writer handles "unknown", so the write fails and the saving error that
		// BoundsUtil builds is expected.
		RuntimeException error = assertThrows(RuntimeException.class, () -> exporter(file).exportToFile(rectangle, part, false));
		assertEquals("Error while saving image " + file, error.getMessage());
	}
}
