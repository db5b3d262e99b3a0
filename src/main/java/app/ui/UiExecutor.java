/*
 * Runs a task on the SWT UI thread and blocks the caller until it finishes.
 */
package app.ui;

import org.eclipse.swt.widgets.Display;

public class UiExecutor {
	
	public static void execute(Runnable runnable) {
		Display.getDefault().syncExec(runnable);
	}
}
