/*
 * Always returns white from the default display's system colors, which SWT owns and callers must
 * not dispose.
 */
package app.model.diagram;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class Appearance {
	
	public Color getBackgroundColor() {
		return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	}
}
