/*
 * Builds a diagram of labelled boxes in memory and wraps it in an edit part. It then exports the
 * area its figures cover to the file named by the first argument and prints the returned file.
 */
package app.export.figure;

import app.document.settings.ExportSettings;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.widgets.Display;

// Does the diagram editor's part: exports a diagram of labelled boxes. Arguments: FILE [SCALE [LABEL...]]
public class ExportExample {
	
	public static void main(String[] args) {
		// Scale defaults to 1, and a non-numeric value throws NumberFormatException. With no
		// arguments at all, args[0] throws.
		double scale = args.length > 1 ? Double.parseDouble(args[1]) : 1;
		// Labels come from the third argument onward; without them the diagram shows First and
		// Second.
		GraphicalEditPart part = diagram(args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new String[] {"First", "Second"});
		Rectangle rectangle = AbstractExportOperation.unionFigures(Collections.singletonList(part.getFigure()));
		System.out.println(new PageImageExporter(new BoundsUtil(), new File(args[0]), scale, 1, 10, new ExportSettings(), false).exportToFile(rectangle, part, false));
	}
	
	// A box of 100 x 50 at 20 + 120 * i, 20 for each label
	static GraphicalEditPart diagram(String... labels) {
		// The root leaves 20 free around the boxes. Two labels give 20 + 240 = 260 wide, and the
		// height of 90 is 20 + 50 + 20.
		IFigure root = new Figure();
		root.setLayoutManager(new XYLayout());
		root.setBounds(new Rectangle(0, 0, 20 + 120 * labels.length, 90));
		// Boxes and labels set no color or font of their own, so they inherit these from the root.
		root.setForegroundColor(ColorConstants.black);
		root.setFont(Display.getDefault().getSystemFont());
		for(int i = 0; i < labels.length; i++) {
			RectangleFigure box = new RectangleFigure();
			box.setLayoutManager(new StackLayout());
			// StackLayout stretches the label over the whole box, and the label centres its text
			// within it.
			box.add(new Label(labels[i]));
			root.add(box, new Rectangle(20 + 120 * i, 20, 100, 50));
		}
		// Runs the layouts now so every child has its bounds before an export reads them.
		root.validate();
		// The edit part only returns the prebuilt root; it has no viewer and no edit policies.
		return new AbstractGraphicalEditPart() {
			protected IFigure createFigure() {
				return root;
			}
			protected void createEditPolicies() {
			}
		};
	}
}
